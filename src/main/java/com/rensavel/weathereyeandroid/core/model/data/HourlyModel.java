/*
 * One hourly forecast entry: ForecastModel's fields plus a short date string and a night-time
 * flag, filled by Jackson from "ShortDate" and "NightTime", with unknown keys ignored.
 */
package com.rensavel.WeatherEyeAndroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HourlyModel extends ForecastModel {

    @JsonProperty(value = "ShortDate")
    private String shortDate;
    /**
     * This is a primitive boolean, so a missing "NightTime" key leaves it false rather than null.
     */
    @JsonProperty(value = "NightTime")
    private boolean nightTime;

    public HourlyModel() {
        super();
    }

    public String getShortDate() {
        return this.shortDate;
    }

    public boolean isNightTime() {
        return nightTime;
    }

    public void setNightTime(boolean nightTime) {
        this.nightTime = nightTime;
    }

    public void setShortDate(String shortDate) {
        this.shortDate = shortDate;
    }
}
