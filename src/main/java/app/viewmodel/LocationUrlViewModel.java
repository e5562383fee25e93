/*
 * The base URL is picked once, lazily, between two remote-config URLs depending on whether the app
 * locale is French. Each loadLocation call joins it with the lowercased country code,
 * resource-based path segments, two parts of the friendly URL and a unit code. Results go out
 * through postValue, so observers get them on the main thread, and a second post before delivery
 * replaces the first.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.configuration.model.BaseUrlConfig;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.model.LocationType;
import com.rensavel.weathereyeandroid.core.setting.Unit;
import com.rensavel.weathereyeandroid.unified.TwnApplication;

import app.analytics3.RemoteConfigManager;
import app.serialization.CountryResolver;

import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Builds location-specific web URLs from the remotely configured base URL and publishes them
 * through LiveData.
 */
public final class LocationUrlViewModel {

    private final CountryResolver appLocale;

    /**
     * Used only to read the string resources that become path segments.
     */
    private final TwnApplication appContext;

    /**
     * Once computed, the value stays fixed for this view model even if the locale changes later.
     */
    private final Lazy baseUrl;

    private final MutableLiveData urlLiveData = new MutableLiveData();

    /**
     * Appended as the last query parameter of every URL.
     */
    private final String urlSuffix = "&iu=1";

    public LocationUrlViewModel(
            final RemoteConfigManager remoteConfigManager,
            CountryResolver appLocale,
            TwnApplication appContext
    ) {
        this.appLocale = appLocale;
        this.appContext = appContext;
        // Runs once, on the first getBaseUrl call from loadLocation: the mm URL when isFrench is
        // true, the twn URL otherwise.
        this.baseUrl = LazyKt.lazy(new Function0<String>() {
            @Override
            public final String invoke() {
                return (LocationUrlViewModel.this.appLocale.isFrench() ? ((BaseUrlConfig) remoteConfigManager.getConfigByKClass(Reflection.getOrCreateKotlinClass(BaseUrlConfig.class))).getMmUrl() :
                        ((BaseUrlConfig) remoteConfigManager.getConfigByKClass(Reflection.getOrCreateKotlinClass(BaseUrlConfig.class))).getTwnUrl());
            }
        });
    }

    private String getBaseUrl() {
        return (String) baseUrl.getValue();
    }

    /**
     * LiveData for observing URL changes.
     *
     * @return LiveData of String that contains the constructed URL
     */
    public LiveData getUrlLiveData() {
        return urlLiveData;
    }

    /**
     * Loads a location's URL from the given LocationModel.
     * Constructs the URL using the location's properties and publishes it to the LiveData.
     *
     * Airport, park, school and ski locations get their type's path segment in front of the
     * historical weather path. Nothing is published when the country code or the friendly URL
     * is missing or empty.
     *
     * @param locationModel The LocationModel containing location details
     */
    public void loadLocation(LocationModel locationModel) {
        // Lowercased with the device's default locale, as are the resource segments below, so
        // results follow that locale (under Turkish, "I" becomes a dotless "ı"); a null code stays
        // null and later stops the URL from being built.
        String countryCode = locationModel.getCountryCode();
        if (countryCode != null) {
            Locale locale = Locale.getDefault();
            String copy = countryCode.toLowerCase(locale);
            countryCode = copy;
        }
        // The lowercased historical tab title is the segment after the country, sometimes prefixed
        // by a location-type segment.
        String weatherTabTitle = appContext.getString(R.string.weather_tab_historical_title);
        String weatherTabTitleLowerCase = weatherTabTitle;
        Locale locale = Locale.getDefault();
        String localeString = weatherTabTitleLowerCase.toLowerCase(locale);
        weatherTabTitleLowerCase = localeString;
        String name = locationModel.getFriendlyURL();
        List pathParts = null;
        // pathParts stays null when there is no friendly URL, which also stops publication.
        if (name != null) {
            String[] strArr = new String[]{"/"};
            List<String> strList = StringsKt.w0((String) name, (String[]) strArr, false, 0, 6, (Object) null);
            List result = strList;
            pathParts = result;
        }
        String unitCode;
        // Metric maps to "c"; any other system unit maps to "f".
        unitCode = (locationModel.getNonNullPreferredSystemUnit() == Unit.Metric ? "c" : "f");

        boolean hasCountryCode = !(countryCode == null || countryCode.length() == 0);
        if (hasCountryCode && pathParts != null) {
            boolean hasPathParts;
            hasPathParts = !pathParts.isEmpty();
            if (hasPathParts) {
                LocationType locationType = locationModel.getLocationType();
                // Checked because a switch on a null enum throws NullPointerException; a null type
                // just gets no prefix.
                if (locationType != null) {
                    switch (locationType) {
                        case Airport: {
                            String airportTitle = this.appContext.getString(R.string.airport_location_url_path);
                            String airportTitleLowerCase = airportTitle;
                            Locale locale2 = Locale.getDefault();
                            String localeString2 = airportTitleLowerCase.toLowerCase(locale2);
                            airportTitleLowerCase = localeString2;
                            // Example: with a lowercased airport segment "ap" and title "hist",
                            // the segment becomes "ap/hist".
                            weatherTabTitleLowerCase = airportTitleLowerCase + "/" + weatherTabTitleLowerCase;
                            break;
                        }
                        case Ski: {
                            String skiTitle = this.appContext.getString(R.string.ski_location_url_path);
                            String skiTitleLowerCase = skiTitle;
                            Locale locale3 = Locale.getDefault();
                            String localeString3 = skiTitleLowerCase.toLowerCase(locale3);
                            skiTitleLowerCase = localeString3;
                            weatherTabTitleLowerCase = skiTitleLowerCase + "/" + weatherTabTitleLowerCase;
                            break;
                        }
                        case School: {
                            String schoolTitle = this.appContext.getString(R.string.school_location_url_path);
                            String schoolTitleLowerCase = schoolTitle;
                            Locale locale4 = Locale.getDefault();
                            String localeString4 = schoolTitleLowerCase.toLowerCase(locale4);
                            schoolTitleLowerCase = localeString4;
                            weatherTabTitleLowerCase = schoolTitleLowerCase + "/" + weatherTabTitleLowerCase;
                            break;
                        }
                        case Park: {
                            String parkTitle = this.appContext.getString(R.string.park_location_url_path);
                            String parkTitleLowerCase = parkTitle;
                            Locale locale5 = Locale.getDefault();
                            String localeString5 = parkTitleLowerCase.toLowerCase(locale5);
                            parkTitleLowerCase = localeString5;
                            weatherTabTitleLowerCase = parkTitleLowerCase + "/" + weatherTabTitleLowerCase;
                            break;
                        }
                        // Any other location type keeps only the historical title.
                        default:
                            break;
                    }
                }
                // Trace: base B, country "CA", a metric Park location and pathParts [x, L, P] give
                // B/ca/{park}/{title}/L/P?platform=android&pelm_unit=c&iu=1.
                String baseUrlValue = getBaseUrl();

                // Items 1 and 2 of the list that StringsKt.w0 returns for the friendly URL supply
                // the last two path segments; item 0 is not used.
                Object locationId = pathParts.get(1);
                Object placeCode = pathParts.get(2);

                // Append the unit code (c or f) and the fixed suffix
                String url = baseUrlValue + "/" + countryCode + "/" + weatherTabTitleLowerCase + "/" + locationId + "/" + placeCode + "?platform=android&pelm_unit=" + unitCode + urlSuffix;

                // Set the location URL in the LiveData
                urlLiveData.postValue(url);
            }
        }
    }
}
