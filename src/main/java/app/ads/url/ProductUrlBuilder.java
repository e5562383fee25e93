/*
 * Builds a web page URL for an ads product at a location from the base URL, the lowercased country
 * code, a product path and a segment taken from the friendly URL. The isMobile flag picks both the
 * base URL and one of two fragment sets; any missing input or unmapped product gives null.
 */
package app.ads.url;

import com.rensavel.android.common.configuration.model.BaseUrlConfig;
import com.rensavel.android.features.ads.model.AdProduct;
import com.rensavel.android.features.location.model.LocationModel;

import ex.m_2;

import java.util.Locale;

import lu.s_2;

public final class ProductUrlBuilder implements AdUrlBuilder {

    private final BaseUrlConfig baseUrlConfig;
    private final boolean isMobile;

    /**
     * isMobile is fixed per instance, so one builder produces only one of the two URL forms.
     */
    public ProductUrlBuilder(BaseUrlConfig baseUrlConfig, boolean isMobile) {
        s_2.j(baseUrlConfig, "baseUrlConfig");

        this.baseUrlConfig = baseUrlConfig;
        this.isMobile = isMobile;
    }

    @Override
    public String buildUrl(String adsProduct, LocationModel locationModel) {
        s_2.j(adsProduct, "adsProduct");
        s_2.j(locationModel, "locationModel");

        // The friendly URL, the segment H0 takes from it with '/', and the country display code
        // must each be present; the first null returns null.
        String friendlyURL = locationModel.getFriendlyURL();
        if (friendlyURL == null) {
            return null;
        }

        String locationPart = (String) m_2.H0(friendlyURL, '/', null, 2, null);
        if (locationPart == null) {
            return null;
        }

        String countryCodeDisplay = locationModel.getCountryDisplayCode();
        if (countryCodeDisplay == null) {
            return null;
        }

        Locale canadaLocale = Locale.CANADA;
        s_2.i(canadaLocale, "CANADA");
        // Lowercasing uses a fixed locale so the result does not depend on the device locale; CA
        // becomes ca.
        String countryCode = countryCodeDisplay.toLowerCase(canadaLocale);
        s_2.i(countryCode, "this as java.lang.String).toLowerCase(locale)");



        // No alerts url for UK locations
        if ("uk".equals(countryCode) && s_2.e(adsProduct, AdProduct.Alerts.getAdsProduct())) {
            return null;
        }

        // Base url from config
        String baseUrl = baseUrlConfig.getWebUrl(this.isMobile);

        // The flag selects one of two url patterns
        String urlProductFragment;
        // Products are matched by their ads product strings; anything other than these five
        // returns null.
        if (this.isMobile) {
            if (s_2.e(adsProduct, AdProduct.WeatherOverview.getAdsProduct())) {
                urlProductFragment = "meteo";
            } else if (s_2.e(adsProduct, AdProduct.LongTerm.getAdsProduct())) {
                urlProductFragment = "tendance-meteo-14-jours";
            } else if (s_2.e(adsProduct, AdProduct.ShortTerm.getAdsProduct())) {
                urlProductFragment = "previsions-meteo-36-heures";
            } else if (s_2.e(adsProduct, AdProduct.Hourly.getAdsProduct())) {
                urlProductFragment = "previsions-meteo-horaires";
            } else  if (s_2.e(adsProduct, AdProduct.Alerts.getAdsProduct())) {
                urlProductFragment = "alertes/high-alerte";
            } else {
                return null;
            }
        } else {
            if (s_2.e(adsProduct, AdProduct.WeatherOverview.getAdsProduct())) {
                urlProductFragment = "weather";
            } else if (s_2.e(adsProduct, AdProduct.LongTerm.getAdsProduct())) {
                urlProductFragment = "14-day-weather-trend";
            } else if (s_2.e(adsProduct, AdProduct.ShortTerm.getAdsProduct())) {
                urlProductFragment = "36-hour-weather-forecast";
            } else if (s_2.e(adsProduct, AdProduct.Hourly.getAdsProduct())) {
                urlProductFragment = "hourly-weather-forecast";
            } else  if (s_2.e(adsProduct, AdProduct.Alerts.getAdsProduct())) {
                urlProductFragment = "alerts/high-alert";
            } else {
                return null;
            }
        }

        // Example: with isMobile false, the Hourly product, country display code CA and segment S,
        // the result is baseUrl/ca/hourly-weather-forecast/S.
        return baseUrl + "/" + countryCode + "/" + urlProductFragment + "/" + locationPart;
    }
}
