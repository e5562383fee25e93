/*
 * Holds a single day of hourly UV readings as Jackson reads them: a date, a period label, a
 * daylight string, sunrise and sunset data, the list of hourly periods and a current period index.
 * Unknown keys are skipped and absent ones leave nulls. UvbModel carries a list of these objects.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.rensavel.android.features.weather.observation.model.SunriseSunsetModel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UvbHourliesModel {
    /**
     * Kept exactly as received; nothing here checks it against the size of periods, so a caller
     * that indexes the list with it must check both null and bounds.
     */
    @JsonProperty("CurrentPeriodIndex")
    private Integer currentPeriodIndex;

    @JsonProperty("Date")
    private String date;

    @JsonProperty("Daylight")
    private String daylight;

    @JsonProperty("Period")
    private String period;

    /**
     * Null when the JSON has no "Periods" key; no empty-list default is made.
     */
    @JsonProperty("Periods")
    private List<UvbHourlyPeriodModel> periods;

    @JsonProperty("SunRiseSet")
    private SunriseSunsetModel sunRiseSet;

    public Integer getCurrentPeriodIndex() {
        return currentPeriodIndex;
    }

    public String getDate() {
        return date;
    }

    public String getDaylight() {
        return daylight;
    }

    public String getPeriod() {
        return period;
    }

    public List<UvbHourlyPeriodModel> getPeriods() {
        return periods;
    }

    public SunriseSunsetModel getSunRiseSet() {
        return sunRiseSet;
    }

    public void setCurrentPeriodIndex(Integer currentPeriodIndex) {
        this.currentPeriodIndex = currentPeriodIndex;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDaylight(String daylight) {
        this.daylight = daylight;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPeriods(List<UvbHourlyPeriodModel> periods) {
        this.periods = periods;
    }

    public void setSunRiseSet(SunriseSunsetModel sunRiseSet) {
        this.sunRiseSet = sunRiseSet;
    }
}
