/*
 * Stores a refusal flag, a last prompt date, a remind-me date, a last rated version and a visit
 * count. Its JSON keys repeat the field names in lower camel case, unlike the capitalised keys of
 * the layer models.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RateThisAppModel {
    /**
     * The fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    @JsonProperty("hasRefused")
    boolean hasRefused;

    /**
     * The dates and the version are plain strings. Nothing here parses or compares them, so
     * whoever writes them decides their format.
     */
    @JsonProperty("lastPromptDate")
    String lastPromptDate;

    @JsonProperty("lastRatedVersion")
    String lastRatedVersion;

    @JsonProperty("remindMeDate")
    String remindMeDate;

    /**
     * Starts at 0 and changes only through setVisitCount or deserialization. Nothing here
     * increments it.
     */
    @JsonProperty("visitCount")
    int visitCount;

    /**
     * The boolean getter uses the get prefix rather than is, and the key stays "hasRefused".
     */
    public boolean getHasRefused() {
        return this.hasRefused;
    }

    public String getLastPromptDate() {
        return this.lastPromptDate;
    }

    public String getLastRatedVersion() {
        return this.lastRatedVersion;
    }

    public String getRemindMeDate() {
        return this.remindMeDate;
    }

    public int getVisitCount() {
        return this.visitCount;
    }

    public void setHasRefused(boolean hasRefused) {
        this.hasRefused = hasRefused;
    }

    public void setLastPromptDate(String lastPromptDate) {
        this.lastPromptDate = lastPromptDate;
    }

    public void setLastRatedVersion(String lastRatedVersion) {
        this.lastRatedVersion = lastRatedVersion;
    }

    public void setRemindMeDate(String remindMeDate) {
        this.remindMeDate = remindMeDate;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }
}
