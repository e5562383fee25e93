/*
 * Groups two nested configs read from the map and precipitations JSON keys. The getters
 * getMapConfig and getPrecipitationsConfig have names unlike those keys, so search by key when
 * tracing where the values come from.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StaticMapConfigs {
    @JsonProperty("map")
    protected GoogleStaticMapConfig map;

    @JsonProperty("precipitations")
    protected FuseImagesConfig precipitations;

    public GoogleStaticMapConfig getMapConfig() {
        return this.map;
    }

    public FuseImagesConfig getPrecipitationsConfig() {
        return this.precipitations;
    }

    public void setMap(GoogleStaticMapConfig map) {
        this.map = map;
    }

    public void setPrecipitations(FuseImagesConfig precipitations) {
        this.precipitations = precipitations;
    }
}
