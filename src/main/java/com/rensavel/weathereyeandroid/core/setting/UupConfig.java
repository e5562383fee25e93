/*
 * Holds a URL and a nested maps config read from JSON. uupMaps has only a getter; Jackson fills it
 * through its annotated field.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UupConfig {
    @JsonProperty("url")
    private String url;

    @JsonProperty("uupMaps")
    private DataMapsConfig uupMaps;

    public String getUrl() {
        return this.url;
    }

    public DataMapsConfig getUupMaps() {
        return this.uupMaps;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
