/*
 * Holds the data for one report screen of a single kind: UV, pollen or air quality. Each kind is
 * filled by its own constructor, and every constructor sets the ad product. Fields of the other
 * kinds stay null, 0 or false, so callers should use only the getters that match the constructor
 * used. No constructor sets the hub context, so it stays null until setHubContext is called.
 */
package app.model;

import app.text.IgnoreCaseMatcher;

import com.rensavel.android.features.ads.model.AdProduct;
import com.rensavel.android.features.reports.airquality.model.AirQualityObservationModel;
import com.rensavel.android.features.reports.airquality.model.AirQualityStaticContentModel;
import com.rensavel.android.features.reports.pollen.model.PollenObservation;
import com.rensavel.android.features.reports.pollen.model.PollenStaticContentModel;
import com.rensavel.android.features.reports.uv.model.UvDailyMaxModel;
import com.rensavel.android.features.reports.uv.model.UvObservationModel;
import com.rensavel.android.features.reports.uv.model.UvStaticContentModel;

import java.util.HashMap;
import java.util.Map;

public class WeatherReportContent {

    private IgnoreCaseMatcher hubContext;

    //UV
    private UvStaticContentModel uvStaticContent;
    private UvObservationModel uvObservation;
    /**
     * Current UV index. The forecast value is kept separately in uvIndexForecast.
     */
    private int uvIndex;
    private int uvIndexForecast;
    private UvDailyMaxModel uvDailyMax;

    //POLLEN
    private PollenStaticContentModel pollenStaticContent;
    private PollenObservation pollenObservation;
    /**
     * These raw maps are copied into new HashMap instances by their getters.
     */
    private Map pollenLevelsByType;
    private Map pollenTypeDetails;

    //Air Quality
    private AirQualityStaticContentModel airQualityStaticContent;
    private AirQualityObservationModel airQualityObservation;
    private int airQualityIndex;
    private String airQualityDescription;

    private AdProduct adProduct;
    /**
     * Only the UV constructor sets this, so every other constructor leaves it false.
     */
    private boolean adsEnabled;

    /**
     * Ad-only content, so all report fields keep their default values.
     */
    public WeatherReportContent(AdProduct adProduct) {
        this.adProduct = adProduct;
    }

    //UV DATA
    public WeatherReportContent(UvObservationModel uvObservation, UvStaticContentModel uvStaticContent, int uvIndex, UvDailyMaxModel uvDailyMax, int indexToday, AdProduct adProduct, boolean adsEnabled) {
        this.uvObservation = uvObservation;
        this.uvIndex = uvIndex;
        this.uvDailyMax = uvDailyMax;
        // The indexToday argument is stored as the value that getUvIndexForecast returns.
        this.uvIndexForecast = indexToday;
        this.adProduct = adProduct;
        this.adsEnabled = adsEnabled;
        this.uvStaticContent = uvStaticContent;
    }


    //POLLEN
    public WeatherReportContent(PollenObservation pollenObservation, PollenStaticContentModel pollenStaticContent, Map pollenLevelsByType,
                                Map pollenTypeDetails,AdProduct adProduct) {
        this.pollenObservation = pollenObservation;
        this.adProduct = adProduct;
        this.pollenStaticContent = pollenStaticContent;
        this.pollenLevelsByType = pollenLevelsByType;
        this.pollenTypeDetails = pollenTypeDetails;
    }

    //AIR QUALITY
    public WeatherReportContent(AirQualityStaticContentModel airQualityStaticContent, AirQualityObservationModel airQualityObservation, int airQualityIndex, String airQualityDescription, AdProduct adProduct) {
        this.airQualityObservation = airQualityObservation;
        this.airQualityIndex = airQualityIndex;
        this.airQualityDescription = airQualityDescription;
        this.adProduct = adProduct;
        this.airQualityStaticContent = airQualityStaticContent;
    }

    public AdProduct getAdProduct() {
        return adProduct;
    }

    public String getAirQualityDescription() {
        return airQualityDescription;
    }

    public int getAirQualityIndex() {
        return airQualityIndex;
    }

    public AirQualityObservationModel getAirQualityObservation() {
        return airQualityObservation;
    }

    public AirQualityStaticContentModel getAirQualityStaticContent() {
        return airQualityStaticContent;
    }

    public IgnoreCaseMatcher getHubContext() {
        return hubContext;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public HashMap getPollenLevelsByType() {
        // Returns a new copy on each call, so changes to the result do not reach this object. Call
        // it only on pollen content, because the HashMap copy constructor throws
        // NullPointerException on a null map, and every non-pollen constructor leaves the map
        // null.
        return new HashMap<String, String>(pollenLevelsByType);
    }

    public HashMap getPollenTypeDetails() {
        // The same copy rule and null precondition apply as in getPollenLevelsByType.
        return new HashMap<String, String>(pollenTypeDetails);
    }

    public PollenObservation getPollenObservation() {
        return pollenObservation;
    }

    public PollenStaticContentModel getPollenStaticContent() {
        return pollenStaticContent;
    }

    public int getUvIndexForecast() {
        return uvIndexForecast;
    }

    public UvDailyMaxModel getUvDailyMax() {
        return uvDailyMax;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public UvObservationModel getUvObservation() {
        return uvObservation;
    }

    public UvStaticContentModel getUvStaticContent() {
        return uvStaticContent;
    }

    public void setHubContext(IgnoreCaseMatcher hubContext) {
        this.hubContext = hubContext;
    }

}
