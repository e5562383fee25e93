package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The splash-screen sponsorship read as a native ad: the splash settings plus the markers of the
 * "sponsored" flag in the ad text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NativeSponsorshipConfig extends SplashScreenSponsorshipConfig {
    @JsonProperty("sponsoredPrefix")
    protected String sponsored;

    @JsonProperty("sponsoredPrefixAlt")
    protected String sponsoredAlt;

    public String getSponsored() {
        return sponsored;
    }

    public String getSponsoredAlt() {
        return sponsoredAlt;
    }

    public void setSponsored(String sponsored) {
        this.sponsored = sponsored;
    }

    public void setSponsoredAlt(String sponsoredAlt) {
        this.sponsoredAlt = sponsoredAlt;
    }
}
