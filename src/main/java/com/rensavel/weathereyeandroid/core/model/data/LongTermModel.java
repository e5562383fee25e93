/*
 * One day of long-range forecast as read from JSON, mostly kept as display strings, with numeric
 * rain and snow amounts alongside. It implements PrecipitationModel, so code can read rain and
 * snow from it without knowing the concrete type. Its raw block supplies the figures that
 * LongTermsModel sums, and getRawData creates an empty block when none is set so the summing never
 * meets null. Unknown JSON keys are skipped.
 */
package com.rensavel.WeatherEyeAndroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LongTermModel implements PrecipitationModel {

    /**
     * Almost every field is a String copied as sent, so no number parsing or validation happens
     * here; temperatures, wind and chance values all arrive as text.
     */
    @JsonProperty(value = "ConditionDay")
    private String conditionDay;
    @JsonProperty(value = "ConditionNight")
    private String conditionNight;
    @JsonProperty(value = "Date")
    private String date;
    @JsonProperty(value = "Day")
    private String day;
    @JsonProperty(value = "Daylight")
    private String daylight;
    @JsonProperty(value = "FeelsLike")
    private String feelsLike;
    @JsonProperty(value = "IconDay")
    private String iconDay;
    @JsonProperty(value = "IconNight")
    private String iconNight;
    @JsonProperty(value = "PeriodId")
    private String periodId;
    /**
     * "PopDay" and "PopNight" are separate strings for the day and night halves of the period,
     * paired like the condition and icon fields.
     */
    @JsonProperty(value = "PopDay")
    private String popDay;
    @JsonProperty(value = "PopNight")
    private String popNight;
    /**
     * Rain and Snow are text forms. RainValue and SnowValue are boxed Doubles that stay null when
     * their keys are absent, so a missing amount is distinct from 0.0.
     */
    @JsonProperty(value = "Rain")
    private String rain;
    @JsonProperty(value = "RainValue")
    private Double rainValue;
    /**
     * The nested "RawData" object; LongTermsModel's rain and snow totals read from here, not from
     * RainValue or SnowValue.
     */
    @JsonProperty(value = "RawData")
    private RawLongTermModel rawData;
    @JsonProperty(value = "ShortDate")
    private String shortDate;
    /**
     * The nested short-term entries for this day. Nothing creates this list lazily, so it stays
     * null when "ShortTerms" is absent.
     */
    @JsonProperty(value = "ShortTerms")
    private List<ShortTermModel> shortTerms;
    @JsonProperty(value = "Snow")
    private String snow;
    @JsonProperty(value = "SnowValue")
    private Double snowValue;
    @JsonProperty(value = "TemperatureDegree")
    private String temperatureDegree;
    @JsonProperty(value = "TemperatureMax")
    private String temperatureMax;
    @JsonProperty(value = "TemperatureMin")
    private String temperatureMin;
    @JsonProperty(value = "TemperatureUnit")
    private String temperatureUnit;
    @JsonProperty(value = "WindDirectionIcon")
    private String windDirectionIcon;
    @JsonProperty(value = "WindGust")
    private String windGust;
    @JsonProperty(value = "WindSpeed")
    private String windSpeed;

    public LongTermModel() {
    }

    public String getConditionDay() {
        return conditionDay;
    }

    public String getConditionNight() {
        return conditionNight;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getDaylight() {
        return daylight;
    }

    public String getFeelsLike() {
        return feelsLike;
    }

    public String getIconDay() {
        return iconDay;
    }

    public String getIconNight() {
        return iconNight;
    }

    public String getPeriodId() {
        return periodId;
    }

    public String getPopDay() {
        return popDay;
    }

    public String getPopNight() {
        return popNight;
    }

    /**
     * The PrecipitationModel accessors start here. They pass values through unchanged, with no
     * conversion between the string and Double forms.
     */
    @Override
    public String getRain() {
        return rain;
    }

    @Override
    public Double getRainValue() {
        return rainValue;
    }

    /**
     * When no raw block was set, this creates and stores an empty RawLongTermModel, so callers can
     * chain getRawData().getRain() without a null check. The rain and snow values inside that
     * block are still null. Calling this also attaches the new empty block to the entry.
     */
    public RawLongTermModel getRawData() {
        if (rawData == null) {
            rawData = new RawLongTermModel();
        }

        return rawData;
    }

    public String getShortDate() {
        return shortDate;
    }

    /**
     * Returns the stored list as it is, which may be null, unlike getRawData.
     */
    public List<ShortTermModel> getShortTerms() {
        return shortTerms;
    }

    @Override
    public String getSnow() {
        return snow;
    }

    @Override
    public Double getSnowValue() {
        return snowValue;
    }

    public String getTemperatureDegree() {
        return temperatureDegree;
    }

    public String getTemperatureMax() {
        return temperatureMax;
    }

    public String getTemperatureMin() {
        return temperatureMin;
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public String getWindDirectionIcon() {
        return windDirectionIcon;
    }

    public String getWindGust() {
        return windGust;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setConditionDay(String conditionDay) {
        this.conditionDay = conditionDay;
    }

    public void setConditionNight(String conditionNight) {
        this.conditionNight = conditionNight;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDaylight(String daylight) {
        this.daylight = daylight;
    }

    public void setFeelsLike(String feelsLike) {
        this.feelsLike = feelsLike;
    }

    public void setIconDay(String iconDay) {
        this.iconDay = iconDay;
    }

    public void setIconNight(String iconNight) {
        this.iconNight = iconNight;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setPopDay(String popDay) {
        this.popDay = popDay;
    }

    public void setPopNight(String popNight) {
        this.popNight = popNight;
    }

    @Override
    public void setRain(String rain) {
        this.rain = rain;
    }

    @Override
    public void setRainValue(Double rainValue) {
        this.rainValue = rainValue;
    }

    public void setRawData(RawLongTermModel rawData) {
        this.rawData = rawData;
    }

    public void setShortDate(String shortDate) {
        this.shortDate = shortDate;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getShortTerms.
     */
    public void setShortTerms(List<ShortTermModel> shortTerms) {
        this.shortTerms = shortTerms;
    }

    @Override
    public void setSnow(String snow) {
        this.snow = snow;
    }

    @Override
    public void setSnowValue(Double snowValue) {
        this.snowValue = snowValue;
    }

    public void setTemperatureDegree(String temperatureDegree) {
        this.temperatureDegree = temperatureDegree;
    }

    public void setTemperatureMax(String temperatureMax) {
        this.temperatureMax = temperatureMax;
    }

    public void setTemperatureMin(String temperatureMin) {
        this.temperatureMin = temperatureMin;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public void setWindDirectionIcon(String windDirectionIcon) {
        this.windDirectionIcon = windDirectionIcon;
    }

    public void setWindGust(String windGust) {
        this.windGust = windGust;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

}
