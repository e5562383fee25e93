/*
 * Pairs an icon URL with an integer icon resolution. Jackson fills it by bean property names and
 * ignores unknown keys.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SponsorshipDensityModel {
    /**
     * The resolution defaults to 0 and the URL to null when they are not set.
     */
    protected int iconResolution;
    protected String iconUrl;

    public SponsorshipDensityModel() {
    }

    public int getIconResolution() {
        return iconResolution;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconResolution(int iconResolution) {
        this.iconResolution = iconResolution;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
