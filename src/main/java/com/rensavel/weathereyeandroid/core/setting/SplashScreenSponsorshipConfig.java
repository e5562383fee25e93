/*
 * Carries splash-screen sponsorship settings read from JSON: wait limits, a timeout and a default
 * exposure as longs; URL, tracking and exposure-timeout prefixes, each with an alternate; a
 * suffix; a URL; and a nested maps config. Jackson binds by the @JsonProperty keys, not the field
 * names, and ignores unknown keys.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SplashScreenSponsorshipConfig {
    /**
     * Long settings absent from the JSON stay at the default of 0, so their getters return 0
     * rather than failing.
     */
    @JsonProperty("defaultExposure")
    protected long defaultExposure;

    /**
     * The JSON key is exposureTimeoutPrefix, while the field and its accessors drop the word
     * Prefix. Changing the key here changes which JSON value is read, even though the accessor
     * names stay the same.
     */
    @JsonProperty("exposureTimeoutPrefix")
    protected String exposureTimeout;

    /**
     * Each Alt field is read from its own key, so an Alt value may be set while its plain
     * counterpart is null, or the reverse.
     */
    @JsonProperty("exposureTimeoutPrefixAlt")
    protected String exposureTimeoutAlt;

    @JsonProperty("imageUrlPrefix")
    protected String imageUrl;

    @JsonProperty("imageUrlPrefixAlt")
    protected String imageUrlAlt;

    @JsonProperty("maxWaitTime")
    protected long maxWaitTime;

    @JsonProperty("minWaitTime")
    protected long minWaitTime;

    /**
     * Null when the sponsorshipMaps key is absent, so callers of getSponsorshipMaps must handle
     * null.
     */
    @JsonProperty("sponsorshipMaps")
    protected DataMapsConfig mSponsorshipMaps;

    @JsonProperty("sponsorshipUrl")
    protected String mSponsorshipUrl;

    @JsonProperty("suffix")
    protected String suffix;

    @JsonProperty("thirdPartyTrackingPrefix")
    protected String thirdPartyTracking;

    @JsonProperty("thirdPartyTrackingPrefixAlt")
    protected String thirdPartyTrackingAlt;

    /**
     * Jackson fills this field through its annotation without needing a setter, and getTimeout
     * returns it.
     */
    @JsonProperty("timeout")
    protected long timeout;

    public long getDefaultExposure() {
        return this.defaultExposure;
    }

    public String getExposureTimeout() {
        return this.exposureTimeout;
    }

    public String getExposureTimeoutAlt() {
        return this.exposureTimeoutAlt;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getImageUrlAlt() {
        return this.imageUrlAlt;
    }

    public long getMaxWaitTime() {
        return this.maxWaitTime;
    }

    public long getMinWaitTime() {
        return this.minWaitTime;
    }

    public DataMapsConfig getSponsorshipMaps() {
        return this.mSponsorshipMaps;
    }

    public String getSponsorshipUrl() {
        return this.mSponsorshipUrl;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public String getThirdPartyTracking() {
        return this.thirdPartyTracking;
    }

    public String getThirdPartyTrackingAlt() {
        return this.thirdPartyTrackingAlt;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public void setDefaultExposure(long defaultExposure) {
        this.defaultExposure = defaultExposure;
    }

    public void setExposureTimeout(String exposureTimeout) {
        this.exposureTimeout = exposureTimeout;
    }

    public void setExposureTimeoutAlt(String exposureTimeoutAlt) {
        this.exposureTimeoutAlt = exposureTimeoutAlt;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlAlt(String imageUrlAlt) {
        this.imageUrlAlt = imageUrlAlt;
    }

    public void setMaxWaitTime(long maxWaitTime) {
        this.maxWaitTime = maxWaitTime;
    }

    public void setSponsorshipMaps(DataMapsConfig sponsorshipMaps) {
        this.mSponsorshipMaps = sponsorshipMaps;
    }

    public void setSponsorshipUrl(String sponsorshipUrl) {
        this.mSponsorshipUrl = sponsorshipUrl;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setThirdPartyTracking(String thirdPartyTracking) {
        this.thirdPartyTracking = thirdPartyTracking;
    }

    public void setThirdPartyTrackingAlt(String thirdPartyTrackingAlt) {
        this.thirdPartyTrackingAlt = thirdPartyTrackingAlt;
    }
}
