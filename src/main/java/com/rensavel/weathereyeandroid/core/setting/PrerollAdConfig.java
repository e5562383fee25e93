/*
 * Holds the preroll ad settings read from JSON, an ad URL and a DataMapsConfig, each with a plain
 * getter and setter; unknown JSON properties are ignored, and a field the JSON leaves out stays
 * null.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class PrerollAdConfig {

    @JsonProperty("prerollAdMaps")
    private DataMapsConfig prerollAdMaps;

    @JsonProperty("prerollAdUrl")
    private String prerollAdUrl;

    public DataMapsConfig getPrerollAdMaps() {
        return prerollAdMaps;
    }

    public String getPrerollAdUrl() {
        return prerollAdUrl;
    }

    public void setPrerollAdMaps(DataMapsConfig prerollAdMaps) {
        this.prerollAdMaps = prerollAdMaps;
    }

    public void setPrerollAdUrl(String prerollAdUrl) {
        this.prerollAdUrl = prerollAdUrl;
    }
}
