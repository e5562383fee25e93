/*
 * Holds yesterday's high and low temperatures read from JSON, with expiry behaviour inherited from
 * ExpirableModel; Jackson fills both string fields through their JsonProperty names.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.weathereyeandroid.core.model.ExpirableModel;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, so a payload carrying extra
 * fields still maps.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class YesterdayHiLoModel extends ExpirableModel {

    /**
     * The value is kept as the raw string, so any number formatting is left to whoever displays
     * it.
     */
    @JsonProperty("YesterdayTemperatureMax")
    private String yesterdayTemperatureMax;

    @JsonProperty("YesterdayTemperatureMin")
    private String yesterdayTemperatureMin;

    public String getYesterdayTemperatureMax() {
        return yesterdayTemperatureMax;
    }

    public String getYesterdayTemperatureMin() {
        return yesterdayTemperatureMin;
    }

    public void setYesterdayTemperatureMax(String yesterdayTemperatureMax) {
        this.yesterdayTemperatureMax = yesterdayTemperatureMax;
    }

    public void setYesterdayTemperatureMin(String yesterdayTemperatureMin) {
        this.yesterdayTemperatureMin = yesterdayTemperatureMin;
    }
}
