package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Read from JSON with unknown keys ignored. Fields carry an m prefix the keys lack, so only the
 * annotation ties each field to its key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SponsorshipConfig {
    @JsonProperty("clickPrefix")
    protected String mClickPrefix;

    @JsonProperty("clickPrefixAlt")
    protected String mClickPrefixAlt;

    /**
     * Null, not an empty list, when the key is absent. Callers of getDensityList must handle that.
     */
    @JsonProperty("densityList")
    List<SponsorshipDensity> mDensityList;

    @JsonProperty("suffix")
    protected String mSuffix;

    @JsonProperty("textPrefix")
    protected String mTextPrefix;

    @JsonProperty("textPrefixAlt")
    protected String mTextPrefixAlt;

    @JsonProperty("sponsorshipMaps")
    private DataMapsConfig mSponsorshipMaps;

    @JsonProperty("sponsorshipUrl")
    protected String mSponsorshipUrl;

    public String getClickPrefix() {
        return this.mClickPrefix;
    }

    public String getClickPrefixAlt() {
        return this.mClickPrefixAlt;
    }

    public List<SponsorshipDensity> getDensityList() {
        return this.mDensityList;
    }

    public DataMapsConfig getSponsorshipMaps() {
        return this.mSponsorshipMaps;
    }

    public String getSponsorshipUrl() {
        return this.mSponsorshipUrl;
    }

    public String getSuffix() {
        return this.mSuffix;
    }

    public String getTextPrefix() {
        return this.mTextPrefix;
    }

    public String getTextPrefixAlt() {
        return this.mTextPrefixAlt;
    }
}
