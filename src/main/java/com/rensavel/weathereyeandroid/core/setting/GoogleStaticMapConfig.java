/*
 * Holds the Google static map settings read from JSON, a key string and an integer scale, on top
 * of what StaticMapConfig provides; unknown JSON properties are skipped.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class GoogleStaticMapConfig extends StaticMapConfig {

    @JsonProperty("key")
    private String key;

    @JsonProperty("scale")
    private int scale;

    public GoogleStaticMapConfig() {
        super();
    }

    public String getKey() {
        return key;
    }

    public int getScale() {
        return scale;
    }


    public void setKey(String key) {
        this.key = key;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }
}
