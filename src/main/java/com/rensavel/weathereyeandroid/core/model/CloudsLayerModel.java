/*
 * Holds a list of cloud layers plus their setting, read from JSON, with the download, expiry and
 * refresh timing inherited from ExpirableModel.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CloudsLayerModel extends ExpirableModel {

    @JsonProperty("Layers")
    private List<CloudLayerModel> layers;

    @JsonProperty("Setting")
    private CloudLayerSettingModel setting;

    /**
     * A missing list is replaced by an empty mutable one that is stored on the model, so callers
     * get a list and anything they add stays on this model.
     */
    public List<CloudLayerModel> getLayers() {
        if (layers == null) {
            setLayers(new ArrayList<>());
        }
        return layers;
    }

    public CloudLayerSettingModel getSetting() {
        return setting;
    }

    public void setLayers(List<CloudLayerModel> layers) {
        this.layers = layers;
    }

    public void setSetting(CloudLayerSettingModel setting) {
        this.setting = setting;
    }
}
