/*
 * Holds an air-quality forecast for one date: the date as the raw string it was sent in, and a
 * list of forecast periods. Jackson fills it and ignores unknown keys. Expiry handling comes from
 * ExpirableModel. Either getter returns null when its key was missing from the JSON.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.rensavel.android.features.reports.airquality.model.AirQualityForecastPeriodModel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.weathereyeandroid.core.model.ExpirableModel;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class AirQualityForecastModel extends ExpirableModel {

    @JsonProperty("Date")
    private String date;

    @JsonProperty("Periods")
    private List<AirQualityForecastPeriodModel> periods;

    public String getDate() {
        return date;
    }

    public List<AirQualityForecastPeriodModel> getPeriods() {
        return periods;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPeriods(List<AirQualityForecastPeriodModel> periods) {
        this.periods = periods;
    }
}
