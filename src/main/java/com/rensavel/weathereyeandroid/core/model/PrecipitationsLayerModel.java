/*
 * Holds a precipitation layer response read by Jackson. The "Setting" key fills a settings object
 * and the "Layers" key fills a list of layer entries. Unknown keys are skipped.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * @category Model object for the precipitation layer from the webservice
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrecipitationsLayerModel extends ExpirableModel {

    @JsonProperty("Setting")
    private PrecipitationLayerSettingModel setting;


    @JsonProperty("Layers")
    private List<PrecipitationLayerModel> layers;


    /**
     * Creates and keeps an empty list when none is set, so an absent "Layers" key or
     * setLayers(null) still gives callers a non-null list they can add to.
     */
    public List<PrecipitationLayerModel> getLayers() {
        if (layers == null)
            layers = new ArrayList<PrecipitationLayerModel>();

        return layers;
    }


    public PrecipitationLayerSettingModel getSetting() {
        return setting;
    }

    public void setLayers(List<PrecipitationLayerModel> layers) {
        this.layers = layers;
    }

    public void setSetting(PrecipitationLayerSettingModel setting) {
        this.setting = setting;
    }
}
