/*
 * Wraps the list of hourly forecast entries read from the JSON key "Hourlies" and adds
 * ExpirableModel's behaviour; unknown keys are ignored, and the getter never returns null.
 */
package com.rensavel.WeatherEyeAndroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.WeatherEyeAndroid.core.model.ExpirableModel;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HourliesModel extends ExpirableModel {

    @JsonProperty(value = "Hourlies")
    private List<HourlyModel> hourlies;

    public HourliesModel() {
    }

    /**
     * When no list was set, the first call creates and stores an empty list, so items added to the
     * returned list stay in the model.
     */
    public List<HourlyModel> getHourlies() {
        if (hourlies == null) {
            hourlies = new ArrayList<HourlyModel>();
        }
        return hourlies;
    }

    public void setHourlies(List<HourlyModel> hourlies) {
        this.hourlies = hourlies;
    }
}
