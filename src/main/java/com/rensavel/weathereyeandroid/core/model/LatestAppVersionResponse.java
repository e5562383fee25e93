/*
 * Reads a single flag, IsLatestAppVersion, from a JSON response; there is no setter, so Jackson
 * fills the private field through its annotation.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class LatestAppVersionResponse {

    @JsonProperty("IsLatestAppVersion")
    private boolean isLatestAppVersion;

    public boolean isLatestAppVersion() {
        return isLatestAppVersion;
    }
}
