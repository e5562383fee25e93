/*
 * Describes a static map request read from JSON: a width and height, a zoom kept as text and a URL
 * template. It is Serializable, so it can be passed where Java serialization is used.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StaticMapConfig implements Serializable {
    /**
     * Width and height are ints that stay 0 when their keys are absent from the JSON.
     */
    @JsonProperty("height")
    protected int height;

    @JsonProperty("urlTemplate")
    protected String urlTemplate;

    @JsonProperty("width")
    protected int width;

    /**
     * Zoom is kept as a String rather than a number, so it is returned exactly as the JSON gives
     * it.
     */
    @JsonProperty("zoom")
    protected String zoom;

    public int getHeight() {
        return this.height;
    }

    public String getUrlTemplate() {
        return this.urlTemplate;
    }

    public int getWidth() {
        return this.width;
    }

    public String getZoom() {
        return this.zoom;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUrlTemplate(String urlTemplate) {
        this.urlTemplate = urlTemplate;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setZoom(String zoom) {
        this.zoom = zoom;
    }
}
