/*
 * Identifies each ad-bearing screen and translates it into the keys other code needs: the ad unit
 * path segment, the product and sub-product names, the location-type segment and the telemetry
 * product. Each translation is a switch over the constant itself, so a new constant needs a value
 * decided in every method. Unmatched constants get "forecasts", get null, or throw, depending on
 * the method. The static helpers expose the Default constant and the fallback strings, and two of
 * them get their values by calling instance methods on Default.
 */
package com.rensavel.android.features.ads.model;

import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.model.LocationType;
import com.rensavel.telemetry.schema.Product;

/**
 * Enum for ads product types, used to identify units to display at any given time. 
 *
 */
public enum AdProduct {
    WeatherOverview, // maps to Overview on Telemetry
    LongTerm,
    ShortTerm,
    Hourly,
    Maps,
    MapsRadar,
    MapsCloud,
    MapsPrecip,
    MapsWind,
    MapsRadarPast,
    MapsRadarCombined,
    ReportsUv,
    ReportsPollen,
    ReportsAirQuality,
    ReportsBugs,
    Alerts,
    News,
    Videos,
    SplashScreen,
    Dashboard,
    PhotoGallery,
    VideoGallery,
    PSS,
    Explore,
    StormCentre,
    Interstitial,
    HourlyCharts,
    Historical,

    // Keep default as last entry
    Default;

    /**
     * Map between LocationType and the ad location type string
     */
    private String getAdLocationType(LocationType locationType) {
        // Any type without its own case falls back to "cities", the same value City gets.
        switch (locationType) {
            case City:
                return "cities";
            case Airport:
                return "airports";
            case Park:
                return "parks";
            case Golf:
                return "golf";
            case School:
                return "schoolday";
            case Ski:
                return "ski";
            default:
                return "cities";
        }
    }

    /**
     * Returns the ad location type for this product, based on the given
     * location, or null when the product has none.
     * @param locationModel current location, may be null
     * @return location type in string format
     */
    public String getLocationType (LocationModel locationModel) {
        // City is the starting value so that a null location still yields "cities" for the
        // location-based products instead of skipping the lookup.
        LocationType locationType = LocationType.City;

        if (locationModel != null) {
            locationType = locationModel.getType();
        }

        // Forecast pages, Historical and PSS take their segment from the location type. The four
        // report products return fixed segments whatever the location, and everything else returns
        // null. For example, Hourly with a Ski location gives "ski", Hourly with a null location
        // gives "cities", ReportsUv with any location gives "uv_report", and Maps gives null.
        switch (this) {
            // all forecasts-related pages
            case LongTerm:
            case Hourly:
            case ShortTerm:
            case WeatherOverview:
                return getAdLocationType(locationType);
            case Historical:
                return getAdLocationType(locationType);

            case ReportsUv:
                return "uv_report";
            case ReportsPollen:
                return "pollen";
            case ReportsAirQuality:
                return "air_quality";
            case ReportsBugs:
                return "bugs";
            case PSS:
                return getAdLocationType(locationType);
            default: // Alerts, News, video gallery, photos
            return null;
        }
    }


    /**
     * Maps enum to string to match ad ids
     */
    public String getAdsProduct() {
        // Constants without their own case, such as Historical and HourlyCharts, reach the default
        // branch and get "forecasts" from getDefaultAdsProductString. The Maps v2 values carry a
        // "maps_v2/" prefix in the same string, so the result can contain a slash.
        switch (this) {
            case WeatherOverview:
                return "overview";
            case LongTerm:
                return "14days";
            case ShortTerm:
                return "36hours";
            case Hourly:
                return "hourly";
            case PSS:
                return "pss";

            case Maps:
                return "maps";
            case MapsRadar:
                return "maps_v2/radar";
            case MapsCloud:
                return "maps_v2/cloud";
            case MapsPrecip:
                return "maps_v2/precip";
            case MapsWind:
                return "maps_v2/wind";
            case MapsRadarPast:
                return "maps_v2/radar-past";
            case MapsRadarCombined:
                return "maps_v2/radar-combined";

            case ReportsUv:
                return "uv_report";
            case ReportsPollen:
                return "pollen";
            case ReportsAirQuality:
                return "air_quality";
            case ReportsBugs:
                return "bugs";
            case Alerts:
                return "alerts";
            case StormCentre:
                return "storm_centre";

            case News:
                return "news";
            case Videos:
                return "video";
            case VideoGallery:
                return "video_gallery";

            case Dashboard:
                return "dashboard";
            case SplashScreen:
                return "splashScreen";
            case PhotoGallery:
                return "photo_gallery";
            case Explore:
                return "explore_tile";

            case Interstitial:
                return "interstitial";

            case Default:
            default:
                return getDefaultAdsProductString();
        }
    }

    /**
     * Maps enum to its product string
     */
    public String getProduct() {
        // Groups constants into broader product names. The four forecast pages plus Historical and
        // PSS share "forecasts", all six Maps v2 variants share "maps_v2", and the four reports
        // share "special_reports". Interstitial has no case and gets "forecasts" through
        // getDefaultProduct.
        switch (this) {
            case WeatherOverview:
            case LongTerm:
            case ShortTerm:
            case Hourly:
            case Historical:
            case PSS:
                return "forecasts";

            case Maps:
                return "maps";
            case MapsRadar:
            case MapsCloud:
            case MapsPrecip:
            case MapsWind:
            case MapsRadarPast:
            case MapsRadarCombined:
                return "maps_v2";

            case ReportsUv:
            case ReportsPollen:
            case ReportsAirQuality:
            case ReportsBugs:
                return "special_reports";
            case Alerts:
                 return "alerts";
            case StormCentre:
                return "alerts/storm_centre";
            case News:
                return "news";
            case Videos:
            case VideoGallery:
                return "video";

            case Dashboard:
                return "dashboard";
            case SplashScreen:
                 return "splashscreen/native";
            case PhotoGallery:
                return "photo_gallery";
            case Explore:
                return "explore_tile";
            case HourlyCharts:
                return "charts/hourly";

            case Default:
            default:
                return getDefaultProduct();
        }
    }

    /**
     * Only the forecast pages, Historical, PSS and the Maps v2 variants have a sub-product. The
     * Maps v2 values match the part after "maps_v2/" in getAdsProduct; for example, MapsRadarPast
     * gives "radar-past". All other constants, Default included, return null.
     */
    public String getSubProduct() {
        switch(this) {
            case WeatherOverview:
                return "overview";
            case LongTerm:
                return "14days";
            case ShortTerm:
                return "36hours";
            case Hourly:
                return "hourly";
            case Historical:
                return "historical";

            case PSS:
                return "pss";

            case MapsRadar:
                return "radar";
            case MapsCloud:
                return "cloud";
            case MapsPrecip:
                return "precip";
            case MapsWind:
                return "wind";

            case MapsRadarPast:
                return "radar-past";
            case MapsRadarCombined:
                return "radar-combined";

            default:
                return null;
        }
    }

    /**
     * Maps enum to {@link com.rensavel.telemetry.schema.Product}
     */
    public Product getTelemetryProduct() {
        // Interstitial and Default return null. Any constant not listed here, for example
        // MapsRadar, reaches the throwing branch, so callers get a RuntimeException for those
        // instead of null.
        switch (this) {
            case WeatherOverview:
            case Explore:
                return Product.Overview;

            case LongTerm:
                return Product.The14Days;
            case ShortTerm:
                return Product.The7Days;
            case Hourly:
                return Product.Hourly;
            case Historical:
                return Product.Historical;
            case PSS:
                return Product.PrecipStartStop;
            case Maps:
                return Product.Maps;
            case ReportsUv:
                return Product.Uv;
            case ReportsPollen:
                return Product.Pollen;
            case ReportsAirQuality:
                return Product.AirQuality;
            case ReportsBugs:
                return Product.Bugs;
            case Alerts:
                return Product.Alerts;
            case News:
                return Product.News;
            case Videos:
            case VideoGallery:
                return Product.Videos;
            case Dashboard:
                return Product.Dashboard;
            case SplashScreen:
                return Product.SplashScreen;
            case PhotoGallery:
                return Product.Photos;
            case HourlyCharts:
                return Product.Charts;
            case StormCentre:
                return Product.StormCentre;

            case Interstitial:
                // Fall down
            case Default:
                return null;

            default:
                throw new RuntimeException("Developer, please add the correct product for your new ad product (" + this + ")!");
        }
    }

    public static AdProduct getDefaultAdsProduct() {
        return AdProduct.Default;
    }
    /**
     * Both fallback strings are "forecasts", the same name the forecast pages get from getProduct.
     */
    public static String getDefaultAdsProductString() {
        return "forecasts";
    }
    public static String getDefaultProduct() {
        return "forecasts";
    }
    /**
     * Default falls to the null branch of getSubProduct, so this returns null.
     */
    public static String getDefaultSubProduct() {
        return AdProduct.Default.getSubProduct();
    }
    /**
     * Calls getLocationType on Default with no location. Default is neither a forecast nor a
     * report case, so the result is null.
     */
    public static String getDefaultLocationType() {
        return AdProduct.Default.getLocationType(null);
    }



}
