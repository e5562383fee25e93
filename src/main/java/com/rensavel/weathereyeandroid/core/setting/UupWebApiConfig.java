package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "UupWebApi" section: the path that Configuration puts after the UUP web API server.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UupWebApiConfig {
    @JsonProperty("baseUrl")
    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }
}
