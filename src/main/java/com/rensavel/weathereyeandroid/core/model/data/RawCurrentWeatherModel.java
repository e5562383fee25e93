/*
 * Holds raw current weather readings as Jackson reads them: seven numeric values (temperature,
 * feels-like, wind and gust speed, pressure, visibility, humidity) and four text levels for flu
 * and for three insect kinds. Units are whatever the JSON sends, for no conversion happens here.
 * Numbers are boxed Doubles so that a reading absent from the JSON stays null rather than 0, which
 * lets callers tell "not reported" from a true zero. Unlike most models in this package, it has no
 * expiry and overrides toString for logging.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RawCurrentWeatherModel {
    /**
     * Nullable; unboxing into a double without a null check throws a NullPointerException when the
     * key was missing.
     */
    @JsonProperty("Temperature")
    private Double temperature;
    @JsonProperty("FeelsLike")
    private Double feelsLike;
    @JsonProperty("WindSpeed")
    private Double windSpeed;
    @JsonProperty("Pressure")
    private Double pressure;
    @JsonProperty("Visibility")
    private Double visibility;
    @JsonProperty("Humidity")
    private Double humidity;
    @JsonProperty("GustSpeed")
    private Double gustSpeed;
    /**
     * The flu and insect fields are strings, not numbers, so their levels are passed through
     * exactly as sent.
     */
    @JsonProperty("FluLevel")
    private String fluLevel;
    @JsonProperty("BugMosquito")
    private String bugMosquito;
    @JsonProperty("BugBlackFly")
    private String bugBlackFly;
    @JsonProperty("BugDeerFly")
    private String bugDeerFly;

    public String getBugBlackFly() {
        return bugBlackFly;
    }

    public String getBugDeerFly() {
        return bugDeerFly;
    }

    public String getBugMosquito() {
        return bugMosquito;
    }

    public Double getFeelsLike() {
        return feelsLike;
    }

    public String getFluLevel() {
        return fluLevel;
    }

    public Double getGustSpeed() {
        return gustSpeed;
    }

    public Double getHumidity() {
        return humidity;
    }

    public Double getPressure() {
        return pressure;
    }

    public Double getTemperature() {
        return temperature;
    }

    public Double getVisibility() {
        return visibility;
    }

    public Double getWindSpeed() {
        return windSpeed;
    }

    public void setBugBlackFly(String bugBlackFly) {
        this.bugBlackFly = bugBlackFly;
    }

    public void setBugDeerFly(String bugDeerFly) {
        this.bugDeerFly = bugDeerFly;
    }

    public void setBugMosquito(String bugMosquito) {
        this.bugMosquito = bugMosquito;
    }

    public void setFeelsLike(Double feelsLike) {
        this.feelsLike = feelsLike;
    }

    public void setFluLevel(String fluLevel) {
        this.fluLevel = fluLevel;
    }

    public void setGustSpeed(Double gustSpeed) {
        this.gustSpeed = gustSpeed;
    }

    public void setHumidity(Double humidity) {
        this.humidity = humidity;
    }

    public void setPressure(Double pressure) {
        this.pressure = pressure;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public void setVisibility(Double visibility) {
        this.visibility = visibility;
    }

    public void setWindSpeed(Double windSpeed) {
        this.windSpeed = windSpeed;
    }

    @Override
    public String toString() {
        // Prints every field, with the four text levels in single quotes; a null field shows as
        // null, both numbers and text, e.g. temperature=null or fluLevel='null'.
        return "RawCurrentWeatherModel{" + "temperature=" + this.temperature + ", feelsLike=" + this.feelsLike + ", windSpeed=" + this.windSpeed + ", pressure=" + this.pressure + ", visibility=" + this.visibility + ", humidity=" + this.humidity + ", gustSpeed=" + this.gustSpeed + ", fluLevel=\'" + this.fluLevel + '\'' + ", bugMosquito=\'" + this.bugMosquito + '\'' + ", bugBlackFly=\'" + this.bugBlackFly + '\'' + ", bugDeerFly=\'" + this.bugDeerFly + '\'' + '}';
    }
}
