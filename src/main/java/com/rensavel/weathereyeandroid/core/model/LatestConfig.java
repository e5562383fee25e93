/*
 * Holds a configuration URL and an event type from JSON, where the URL arrives under the key value
 * and the event type under eventType; other keys are ignored.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties (ignoreUnknown = true)
public class LatestConfig {
    
    @JsonProperty ("value")
    String mConfigUrl;
    
    @JsonProperty("eventType")
    String mEventType;

    public String getConfigUrl() {
        return mConfigUrl;
    }

    public String getEventType() {
        return mEventType;
    }

    public void setConfigUrl(String configUrl) {
        mConfigUrl = configUrl;
    }

    public void setEventType(String eventType) {
        mEventType = eventType;
    }
    
}
