/*
 * Holds location-search settings read from JSON: URLs for text, place code, follow-me, follow-me
 * PC and nearby searches, tracking flags and URL, limits on input length and saved locations, and
 * expiration and refresh times. The constructor seeds the three limits before Jackson applies the
 * JSON, so a document that omits a limit keeps its default and one that includes it overrides it.
 * Fields are protected, so subclasses read them directly.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SearchConfig {

    /**
     * Defaults for minimum and maximum input length and the saved-location cap, applied in the
     * constructor and replaced only when the JSON supplies those keys.
     */
    protected static final int DEFAULT_INPUT_CHARACTERS_MIN = 3;
    protected static final int DEFAULT_INPUT_CHARACTERS_MAX = 50;
    protected static final int DEFAULT_SAVED_LOCATION_MAX = 10;

    /**
     * Only stored and returned by getGapTrackingEnabled; it is independent of
     * searchTrackingEnabled.
     */
    @JsonProperty("gapTrackingEnabled")
    protected boolean gapTrackingEnabled;

    @JsonProperty("searchTrackingEnabled")
    protected boolean searchTrackingEnabled;

    @JsonProperty("searchTrackingUrl")
    protected String searchTrackingUrl;

    /**
     * Starts at DEFAULT_SAVED_LOCATION_MAX; a JSON value of 0 replaces the default with 0 rather
     * than falling back to 10.
     */
    @JsonProperty("savedLocationMax")
    protected int savedLocationMax;
    /**
     * No check keeps inputCharactersMin at or below inputCharactersMax; JSON values of 60 and 50
     * would be stored as given.
     */
    @JsonProperty("inputCharactersMin")
    protected int inputCharactersMin;
    @JsonProperty("inputCharactersMax")
    protected int inputCharactersMax;

    @JsonProperty("textSearchUrl")
    protected String textSearchUrl;

    @JsonProperty("placeCodeSearchUrl")
    protected String placeCodeSearchUrl;

    @JsonProperty("followMeSearchUrl")
    protected String followMeSearchUrl;

    @JsonProperty("followMePCSearchUrl")
    protected String followMePCSearchUrl;

    @JsonProperty("nearbySearchUrl")
    protected String nearbySearchUrl;

    /**
     * Unlike the limits, the two times get no default and read 0 when the JSON omits them; this
     * class does not fix their unit.
     */
    @JsonProperty("expirationTime")
    protected long expirationTime;

    @JsonProperty("refreshTime")
    protected long refreshTime;

    /**
     * Jackson calls this no-argument constructor before applying JSON values, which is why
     * defaults set here survive for missing keys; with an empty JSON object the limits read 3, 50
     * and 10.
     */
    public SearchConfig() {
        savedLocationMax = DEFAULT_SAVED_LOCATION_MAX;
        inputCharactersMax = DEFAULT_INPUT_CHARACTERS_MAX;
        inputCharactersMin = DEFAULT_INPUT_CHARACTERS_MIN;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public String getFollowMePCSearchUrl() {
        return followMePCSearchUrl;
    }

    public String getFollowMeSearchUrl() {
        return followMeSearchUrl;
    }

    public boolean getGapTrackingEnabled() {
        return gapTrackingEnabled;
    }

    public int getInputCharactersMax() {
        return inputCharactersMax;
    }

    public int getInputCharactersMin() {
        return inputCharactersMin;
    }

    public String getNearbySearchUrl() {
        return nearbySearchUrl;
    }

    public String getPlaceCodeSearchUrl() {
        return placeCodeSearchUrl;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public int getSavedLocationMax() {
        return savedLocationMax;
    }

    public boolean getSearchTrackingEnabled() {
        return searchTrackingEnabled;
    }

    public String getSearchTrackingUrl() {
        return searchTrackingUrl;
    }

    public String getTextSearchUrl() {
        return textSearchUrl;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setFollowMePCSearchUrl(String followMePCSearchUrl) {
        this.followMePCSearchUrl = followMePCSearchUrl;
    }

    public void setFollowMeSearchUrl(String followMeSearchUrl) {
        this.followMeSearchUrl = followMeSearchUrl;
    }

    public void setGapTrackingEnabled(boolean gapTrackingEnabled) {
        this.gapTrackingEnabled = gapTrackingEnabled;
    }

    public void setInputCharactersMax(int inputCharactersMax) {
        this.inputCharactersMax = inputCharactersMax;
    }

    public void setInputCharactersMin(int inputCharactersMin) {
        this.inputCharactersMin = inputCharactersMin;
    }

    public void setNearbySearchUrl(String nearbySearchUrl) {
        this.nearbySearchUrl = nearbySearchUrl;
    }

    public void setPlaceCodeSearchUrl(String placeCodeSearchUrl) {
        this.placeCodeSearchUrl = placeCodeSearchUrl;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setSavedLocationMax(int savedLocationMax) {
        this.savedLocationMax = savedLocationMax;
    }

    public void setSearchTrackingEnabled(boolean searchTrackingEnabled) {
        this.searchTrackingEnabled = searchTrackingEnabled;
    }

    public void setSearchTrackingUrl(String searchTrackingUrl) {
        this.searchTrackingUrl = searchTrackingUrl;
    }

    public void setTextSearchUrl(String textSearchUrl) {
        this.textSearchUrl = textSearchUrl;
    }
}
