/*
 * Binds the gallery, url and prerollAd JSON keys to private fields with plain accessors, and
 * ignores unknown keys.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Bean for Video config settings
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoConfig {
    @JsonProperty("gallery")
    private String gallery;

    /**
     * Preroll Ad configuration
     */
    @JsonProperty("prerollAd")
    private PrerollAdConfig prerollAd;

    /**
     * Has a getter only, yet Jackson still sets it from the url key through the annotated field.
     * Like gallery, it is null when its key is absent.
     */
    @JsonProperty("url")
    private String url;

    public String getGallery() {
        return this.gallery;
    }

    public PrerollAdConfig getPrerollAd() {
        return this.prerollAd;
    }

    public String getUrl() {
        return this.url;
    }

    public void setGallery(String gallery) {
        this.gallery = gallery;
    }

    public void setPrerollAd(PrerollAdConfig prerollAd) {
        this.prerollAd = prerollAd;
    }
}
