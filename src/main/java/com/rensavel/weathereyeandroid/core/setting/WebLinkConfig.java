package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One named link of the "WebLinks" section; Configuration looks links up by name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WebLinkConfig {
    @JsonProperty("name")
    private String name;

    @JsonProperty("value")
    private String value;

    public WebLinkConfig() {
    }

    public WebLinkConfig(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
