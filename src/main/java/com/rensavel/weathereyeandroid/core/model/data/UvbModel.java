/*
 * Holds a UV report read by Jackson: a list of day entries of hourly readings, a current
 * observation, a legend and a style string. Unknown JSON keys are skipped and missing ones leave
 * nulls. Expiry handling comes from ExpirableModel, while the nested day, hour and observation
 * models carry none.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.weathereyeandroid.core.model.ExpirableModel;
import com.rensavel.weathereyeandroid.core.model.LegendModel;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UvbModel extends ExpirableModel {
    /**
     * The JSON key "HourlyPeriods" carries day entries, each with its own list of hourly periods,
     * so reaching one reading takes two list lookups.
     */
    @JsonProperty("HourlyPeriods")
    private List<UvbHourliesModel> hourlyPeriods;

    @JsonProperty("Legend")
    private LegendModel legend;

    @JsonProperty("Observation")
    private UvbObservationModel observation;

    @JsonProperty("Style")
    private String style;

    public List<UvbHourliesModel> getHourlyPeriods() {
        return hourlyPeriods;
    }

    public LegendModel getLegend() {
        return legend;
    }

    public UvbObservationModel getObservation() {
        return observation;
    }

    public String getStyle() {
        return style;
    }

    public void setHourlyPeriods(List<UvbHourliesModel> hourlyPeriods) {
        this.hourlyPeriods = hourlyPeriods;
    }

    public void setLegend(LegendModel legend) {
        this.legend = legend;
    }

    public void setObservation(UvbObservationModel observation) {
        this.observation = observation;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
