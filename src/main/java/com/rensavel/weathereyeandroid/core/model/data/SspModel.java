/*
 * Maps a JSON object onto a model that extends ExpirableModel, carrying a list of columns, a
 * legend, start and stop labels and a type string. Each field is bound by its JSON key and has a
 * plain getter and setter.
 */
package com.rensavel.WeatherEyeAndroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.WeatherEyeAndroid.core.model.ExpirableModel;
import com.rensavel.weathereyeandroid.core.model.LegendModel;

import java.util.List;

/**
 * Unknown JSON keys are ignored, so extra fields in the payload do not make deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SspModel extends ExpirableModel {
    /**
     * Stays null if the payload has no "Columns" key; the getter returns this same list, so
     * changes made through it show up in the model.
     */
    @JsonProperty("Columns")
    private List<SspColumnModel> columns;

    @JsonProperty("Legend")
    private LegendModel legend;

    @JsonProperty("Start")
    private SspLabelModel startLabel;

    @JsonProperty("Stop")
    private SspLabelModel stopLabel;

    @JsonProperty("Type")
    private String type;

    public List<SspColumnModel> getColumns() {
        return columns;
    }

    public LegendModel getLegend() {
        return legend;
    }

    public SspLabelModel getStartLabel() {
        return startLabel;
    }

    public SspLabelModel getStopLabel() {
        return stopLabel;
    }

    public String getType() {
        return type;
    }

    public void setColumns(List<SspColumnModel> columns) {
        this.columns = columns;
    }

    public void setLegend(LegendModel legend) {
        this.legend = legend;
    }

    public void setStartLabel(SspLabelModel startLabel) {
        this.startLabel = startLabel;
    }

    public void setStopLabel(SspLabelModel stopLabel) {
        this.stopLabel = stopLabel;
    }

    public void setType(String type) {
        this.type = type;
    }
}
