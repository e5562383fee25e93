/*
 * Jackson fills both fields from the JSON keys "visitCount" and "userVideo" and skips any other
 * key; the setters can replace either value afterwards.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Settings of user-uploaded videos: the visit count and the video settings used to play them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UgcVideoConfig {
    /**
     * Stays 0 when the JSON has no "visitCount" key.
     */
    @JsonProperty("visitCount")
    private int visitCount;

    /**
     * Stays null when the "userVideo" key is absent, so the getter returns null.
     */
    @JsonProperty("userVideo")
    private VideoConfig userVideoConfig;

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public VideoConfig getUserVideoConfig() {
        return userVideoConfig;
    }

    public void setUserVideoConfig(VideoConfig userVideoConfig) {
        this.userVideoConfig = userVideoConfig;
    }
}
