/*
 * Top level of the product catalogue response: a Platform string and a list of
 * PlatformInformation, each holding bundles and products with their rules. The list is returned as
 * read and may be null.
 */
package com.rensavel.WeatherEyeAndroid.core.cnp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductRequestResult {

    @JsonProperty(value = "Platform")
    String platform;

    @JsonProperty(value = "PlatformsInformation")
    List<PlatformInformation> platformsInformation;

    public String getPlatform() {
        return platform;
    }

    public List<PlatformInformation> getPlatformsInformation() {
        return platformsInformation;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatformsInformation(
            List<PlatformInformation> platformsInformation) {
        this.platformsInformation = platformsInformation;
    }

}
