/*
 * Holds sponsorship settings from JSON: click and text prefixes, each with an alternate; a suffix;
 * a URL; a nested maps config; and a list of density models. Jackson binds each field by its
 * @JsonProperty key and ignores unknown keys, so the m-prefixed field names never appear in the
 * JSON.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.WeatherEyeAndroid.core.model.SponsorshipDensityModel;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SponsorshipConfig {
    @JsonProperty("clickPrefix")
    protected String mClickPrefix;

    @JsonProperty("clickPrefixAlt")
    protected String mClickPrefixAlt;

    /**
     * Package-private with no setter; Jackson fills it through the annotation. getDensityList
     * returns this same list object, so a caller's changes are seen by every holder of this
     * config.
     */
    @JsonProperty("densityList")
    List<SponsorshipDensityModel> mDensityList;

    @JsonProperty("suffix")
    protected String mSuffix;

    @JsonProperty("textPrefix")
    protected String mTextPrefix;

    @JsonProperty("textPrefixAlt")
    protected String mTextPrefixAlt;

    /**
     * Private, unlike the other fields, so subclasses reach it only through getSponsorshipMaps and
     * setSponsorshipMaps.
     */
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

    /**
     * Null when the densityList key is absent, and an empty list when the key holds an empty JSON
     * array.
     */
    public List<SponsorshipDensityModel> getDensityList() {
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

    public void setClickPrefix(String clickPrefix) {
        this.mClickPrefix = clickPrefix;
    }

    public void setClickPrefixAlt(String clickPrefixAlt) {
        this.mClickPrefixAlt = clickPrefixAlt;
    }

    public void setSuffix(String suffix) {
        this.mSuffix = suffix;
    }

    public void setTextPrefix(String textPrefix) {
        this.mTextPrefix = textPrefix;
    }

    public void setTextPrefixAlt(String textPrefixAlt) {
        this.mTextPrefixAlt = textPrefixAlt;
    }

    public void setSponsorshipMaps(DataMapsConfig sponsorshipMaps) {
        this.mSponsorshipMaps = sponsorshipMaps;
    }

    public void setSponsorshipUrl(String sponsorshipUrl) {
        this.mSponsorshipUrl = sponsorshipUrl;
    }
}
