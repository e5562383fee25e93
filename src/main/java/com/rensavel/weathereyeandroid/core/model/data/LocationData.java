/*
 * Groups every per-location section of one JSON document, mapping each top-level key onto its own
 * model object. Jackson builds it through the implicit no-argument constructor and skips keys it
 * does not know. Any section whose key is absent stays null. Unlike the list wrappers, these
 * getters create nothing, so callers must check each section for null.
 */
package com.rensavel.WeatherEyeAndroid.core.model.data;

import com.rensavel.weathereyeandroid.core.model.data.YesterdayHiLoModel;
import com.rensavel.weathereyeandroid.core.model.data.WarningsModel;
import com.rensavel.weathereyeandroid.core.model.data.UvbModel;
import com.rensavel.weathereyeandroid.core.model.data.PollenModel;
import com.rensavel.weathereyeandroid.core.model.data.AirQualityModel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This class will serve as single representation of all data associated to a user location.
 * The example of this data are current weather, long terms, short terms, etc. 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationData {

    /**
     * The fields are package-private, so code in this package can read or replace a section
     * without going through the setters.
     */
    @JsonProperty(value = "Observation")
    CurrentWeatherModel currentWeatherModel;

    @JsonProperty(value = "Alerts")
    WarningsModel warningsModel;

    /**
     * The "LongTermExt" value is itself an object whose "LongTerms" array fills the wrapper; for
     * example, {"LongTermExt":{"LongTerms":[{...},{...}]}} gives a two-entry list.
     */
    @JsonProperty(value = "LongTermExt")
    LongTermsModel longTermsModel;

    /**
     * This uses the same nesting as the long-term section: {"ShortTerm":{"ShortTerms":[...]}}.
     */
    @JsonProperty(value = "ShortTerm")
    ShortTermsModel shortTermsModel;

    @JsonProperty(value = "UV")
    UvbModel uvbModel;

    @JsonProperty(value="Pollen")
    PollenModel pollenModel;

    @JsonProperty(value = "Yesterday")
    YesterdayHiLoModel yesterdayHiLoModel;

    @JsonProperty(value = "StartStopPrecip")
    SspModel sspModel;

    @JsonProperty(value = "AirQuality")
    AirQualityModel airQualityModel;

    /**
     * The same nesting again, {"Hourly":{"Hourlies":[...]}}: the key "Hourly" holds the wrapper,
     * not the list itself.
     */
    @JsonProperty(value = "Hourly")
    HourliesModel hourliesModel;

    public CurrentWeatherModel getCurrentWeatherModel() {
        return currentWeatherModel;
    }

    public void setCurrentWeatherModel(CurrentWeatherModel currentWeatherModel) {
        this.currentWeatherModel = currentWeatherModel;
    }

    public WarningsModel getWarningsModel() {
        return warningsModel;
    }

    public void setWarningsModel(WarningsModel warningsModel) {
        this.warningsModel = warningsModel;
    }

    public LongTermsModel getLongTermsModel() {
        return longTermsModel;
    }

    public void setLongTermsModel(LongTermsModel longTermsModel) {
        this.longTermsModel = longTermsModel;
    }

    public ShortTermsModel getShortTermsModel() {
        return shortTermsModel;
    }

    public void setShortTermsModel(ShortTermsModel shortTermsModel) {
        this.shortTermsModel = shortTermsModel;
    }

    public UvbModel getUvbModel() {
        return uvbModel;
    }

    public void setUvbModel(UvbModel uvbModel) {
        this.uvbModel = uvbModel;
    }

    public PollenModel getPollenModel() {
        return pollenModel;
    }

    public void setPollenModel(PollenModel pollenModel) {
        this.pollenModel = pollenModel;
    }

    public YesterdayHiLoModel getYesterdayHiLoModel() {
        return yesterdayHiLoModel;
    }

    public void setYesterdayHiLoModel(YesterdayHiLoModel yesterdayHiLoModel) {
        this.yesterdayHiLoModel = yesterdayHiLoModel;
    }

    public SspModel getSspModel() {
        return sspModel;
    }

    public void setSspModel(SspModel sspModel) {
        this.sspModel = sspModel;
    }

    public AirQualityModel getAirQualityModel() {
        return airQualityModel;
    }

    public void setAirQualityModel(AirQualityModel airQualityModel) {
        this.airQualityModel = airQualityModel;
    }

    /**
     * Returns null when the document had no "Hourly" key, so callers must check for null before
     * reaching getHourlies.
     */
    public HourliesModel getHourliesModel() {
        return hourliesModel;
    }

    public void setHourliesModel(HourliesModel hourliesModel) {
        this.hourliesModel = hourliesModel;
    }
}
