/*
 * Holds tracking settings from JSON: a server and suite, an audience ID and audience server, a
 * scroll tracking delay and a nested maps config. Each private field is bound by its @JsonProperty
 * key and exposed through a plain getter and setter. Unknown keys are ignored.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrackingConfig {
    @JsonProperty("audienceID")
    private String audienceID;

    @JsonProperty("audienceServer")
    private String audienceServer;

    /**
     * Stays 0 when the scrollTrackingDelay key is absent, so getScrollTrackingDelay returns 0
     * instead of failing.
     */
    @JsonProperty("scrollTrackingDelay")
    private int scrollTrackingDelay;

    @JsonProperty("server")
    private String server;

    @JsonProperty("suite")
    private String suite;

    /**
     * Null when trackingMaps is absent from the JSON, so getTrackingMaps may return null.
     */
    @JsonProperty("trackingMaps")
    private DataMapsConfig trackingMaps;

    public String getAudienceID() {
        return this.audienceID;
    }

    public String getAudienceServer() {
        return this.audienceServer;
    }

    public int getScrollTrackingDelay() {
        return this.scrollTrackingDelay;
    }

    public String getServer() {
        return this.server;
    }

    public String getSuite() {
        return this.suite;
    }

    public DataMapsConfig getTrackingMaps() {
        return this.trackingMaps;
    }

    public void setAudienceID(String audienceID) {
        this.audienceID = audienceID;
    }

    public void setAudienceServer(String audienceServer) {
        this.audienceServer = audienceServer;
    }

    public void setScrollTrackingDelay(int scrollTrackingDelay) {
        this.scrollTrackingDelay = scrollTrackingDelay;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setSuite(String suite) {
        this.suite = suite;
    }

    public void setTrackingMaps(DataMapsConfig trackingMaps) {
        this.trackingMaps = trackingMaps;
    }
}
