package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The share settings of one app in one language; ShareAppConfig picks the entry of the device
 * language.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShareByLanguageConfig {
    @JsonProperty("language")
    private String language;

    public String getLanguage() {
        return language;
    }
}
