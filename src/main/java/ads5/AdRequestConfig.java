/*
 * Assembles the ad unit path for ad requests from mutable site, section, location and product
 * settings, plus a locale that is resolved on every call. getAdUnitPath joins the parts with
 * slashes and appends the location type and sub-product only when they are non-null. A missing
 * site, section or location yields null unless test ad mode cuts the method short. The locale is
 * probed from the geo lookup, the SIM, the network and finally the device locale, and the first
 * result that appears in a fixed list of four is kept.
 */
package ads5;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.rensavel.android.common.di.ApplicationWithAppComponent;
import com.rensavel.android.features.ads.model.AdProduct;
import com.rensavel.android.features.location.model.LocationModel;

import ad.request.AdCountryCodeInteractor;
import app.core.prefs.SharedPrefsStore;
import app.time.CountryCodes;

import java.util.Locale;

public class AdRequestConfig {

    /**
     * Null means every getter below falls back to AdProduct's static defaults.
     */
    private AdProduct adProduct;
    private AdCountryCodeInteractor geoInfo;
    private final Application application;
    private final SharedPrefsStore configuration;
    protected String site;
    protected String section;
    protected LocationModel location;
    /**
     * Returned in place of any built path when the application reports test ad mode.
     */
    protected final String testAdUnitId = "ca-app-pub-3940256099942544/6300978111";

    /*
        util
     */

    private static boolean isSupportedLocale(String code) {
        // The match is exact and case-sensitive, so a lowercase country such as "en-ca" is
        // rejected.
        return code.equals("en-CA") || code.equals("fr-CA")
                || code.equals("en-US") || code.equals("en-GB");
    }

    /**
     * Rewrites the underscore Locale.toString forms of the four supported locales to hyphenated
     * form, ignoring case, so "EN_gb" becomes "en-GB". Anything else comes back unchanged.
     */
    private static String normalizeLocale(String code) {
        if ("en_CA".equalsIgnoreCase(code)) {
            return "en-CA";
        }
        if ("fr_CA".equalsIgnoreCase(code)) {
            return "fr-CA";
        }
        if ("en_GB".equalsIgnoreCase(code)) {
            return "en-GB";
        }
        if ("en_US".equalsIgnoreCase(code)) {
            return "en-US";
        }
        return code;
    }

    /*
        ctor
     */

    public AdRequestConfig(Application application, SharedPrefsStore configuration) {
        this.application = application;
        this.configuration = configuration;
    }

    /*
      public API
     */

    public AdRequestConfig withGeoInfo(AdCountryCodeInteractor geoInfo) {
        this.geoInfo = geoInfo;
        return this;
    }

    public String getAdUnitPath() {

        if (application instanceof ApplicationWithAppComponent) {
            if (((ApplicationWithAppComponent) application).isTestAdModeEnabled())
                return this.testAdUnitId ;
        }

        // Test mode is checked first, so it works even before site, section and location are set.
        if (site == null || section == null || location == null) return null;

        final String unitPath = String.format("/%s/%s/%s/%s",
                site,
                section,
                resolveLocale(application, configuration),
                getProduct());

        final String locationType = resolveLocationType();
        final String subProduct = getSubProduct();

        // For example, site "a", section "b", locale "en-CA", product "p" and location type "city"
        // give "/a/b/en-CA/p/city", and a sub-product "sub" then gives "/a/b/en-CA/p/city/sub".
        final String withLocationType = locationType == null ? unitPath : String.format("%s/%s", unitPath, locationType);
        final String withSubProduct = subProduct == null ? withLocationType : String.format("%s/%s", withLocationType, subProduct);

        return withSubProduct;
    }

    public String getLocale() {
        return resolveLocale(application, configuration) ;
    }

    protected String resolveLocale(Context appCtx,
                                   SharedPrefsStore configuration2) {

        TelephonyManager manager = (TelephonyManager) appCtx.getSystemService(Context.TELEPHONY_SERVICE);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // Any language other than English or French is treated as English for every candidate
        // below.
        if (!"en".equalsIgnoreCase(language) && !"fr".equalsIgnoreCase(language)) {
            language = "en";
        }
        language = language.toLowerCase(Locale.CANADA);

        String countryCode = null;
        // Each source pairs the chosen language with its own country code. A French device on a
        // "US" SIM builds "fr-US", which fails the list, so resolution falls through to the next
        // source.
        if (geoInfo != null && geoInfo.isAvailable()) {
            countryCode = geoInfo.getCountryCode();
            if (countryCode != null) {
                String candidate = String.format("%s-%s", language, countryCode);
                if (isSupportedLocale(candidate)) {
                    return candidate;
                }
            }
        }

        countryCode = CountryCodes.getSimCountry(manager);
        if (countryCode != null) {
            String candidate = String.format("%s-%s", language, countryCode);
            if (isSupportedLocale(candidate)) {
                return candidate;
            }
        }

        countryCode = CountryCodes.getNetworkCountry(manager);
        if (countryCode != null) {
            String candidate = String.format("%s-%s", language, countryCode);
            if (isSupportedLocale(candidate)) {
                return candidate;
            }
        }

        // This uses the untouched device locale, so a German device never matches here even though
        // the language was replaced with "en" above.
        String raw = normalizeLocale(locale.toString());
        if (isSupportedLocale(raw)) {
            return raw;
        }

        // Last resort, giving for example "en-DEF" or "fr-DEF", so the result is never null.
        return String.format("%s-%s", language, "DEF");
    }

    protected String resolveLocationType() {
        return adProduct != null
                ? adProduct.getLocationType(location)
                : AdProduct.getDefaultLocationType();
    }

    public String getProduct() {
        return adProduct != null
                ? adProduct.getProduct()
                : AdProduct.getDefaultProduct();
    }

    public String getSubProduct() {
        return adProduct != null
                ? adProduct.getSubProduct()
                : AdProduct .getDefaultSubProduct();
    }

    public AdProduct getAdProduct() {
        return this.adProduct != null
                ? this.adProduct
                : AdProduct.Default;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setAdProduct(AdProduct adProduct) {
        this.adProduct = adProduct;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }


}
