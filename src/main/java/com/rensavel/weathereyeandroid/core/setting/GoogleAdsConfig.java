/*
 * Binds the ads section of the configuration: the account, key mappings, per-locale placement ids,
 * the minimum ad refresh, and nested News, GenAi and sponsorship sections. getLocalAdOpsPlacement
 * picks the placement for the device locale and falls back to the "default" entry. Unknown JSON
 * keys are ignored, and every field other than minAdRefreshSec stays null when its key is absent.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Locale;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleAdsConfig {

    /**
     * The value 10000 applies when the JSON has no minAdRefreshSec. The name says seconds, but the
     * value is not converted here.
     */
    protected static final int MIN_AD_REFRESH_SEC = 10000;
    
    @JsonProperty("account")
    protected String account;
    
    /**
     * Bound from the JSON key "adsMaps". The assigner, mapper and builder views are derived from
     * this object's entries.
     */
    @JsonProperty("adsMaps")
    private DataMapsConfig googleAdsMaps;
	    
    /**
     * Keys are locale strings in Locale.toString form, for example "en_CA", plus a "default" entry
     * used as the fallback.
     */
    @JsonProperty("AdOpsPlacement")
    protected Map<String, String> googleAdOpsPlacement;
    
    @JsonProperty("minAdRefreshSec")
    protected int minAdRefreshSec = MIN_AD_REFRESH_SEC;

    /**
     * These JSON keys start with a capital letter, unlike the ones above.
     */
    @JsonProperty("News")
    private NewsConfig news;

    @JsonProperty("GenAi")
    private GenAiConfig genAi;

    @JsonProperty("Sponsorship")
    protected SponsorshipConfig mSponsorshipConfig;

    @JsonProperty("SplashScreenSponsorship")
    protected NativeSponsorshipConfig mSplashScreenSponsorshipConfig;
    
    public String getAccount() {
        return account;
    }
    
    public DataMapsConfig getGoogleAdsMaps() {
		return googleAdsMaps;
    }
	
	public String getLocalAdOpsPlacement() {
	    String local = Locale.getDefault().toString();
	    // The placement map must be set. The lookup is exact, so "fr_CA" does not fall back to
	    // "fr", only to "default", and the result is null when neither key exists.
	    String place = googleAdOpsPlacement.get(local);
	    
	    return (place == null) ? googleAdOpsPlacement.get("default") : place;
	}
	
    public Map<String, String> getGoogleAdOpsPlacement() {
        return googleAdOpsPlacement;
    }
    
    public NativeSponsorshipConfig getSplashScreenSponsorshipConfig() {
        return mSplashScreenSponsorshipConfig;
    }

    public SponsorshipConfig getSponsorshipConfig() {
        return mSponsorshipConfig;
    }

    public int getMinAdRefreshSec() {
        return minAdRefreshSec;
    }

    public NewsConfig getNews() {
        return news;
    }
    
    public void setMinAdRefreshSec(int minAdRefreshSec) {
        this.minAdRefreshSec = minAdRefreshSec;
    }

    public GenAiConfig getGenAi() {
        return genAi;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setGoogleAdsMaps(DataMapsConfig googleAdsMaps) {
        this.googleAdsMaps = googleAdsMaps;
    }

    public void setGoogleAdOpsPlacement(Map<String, String> googleAdOpsPlacement) {
        this.googleAdOpsPlacement = googleAdOpsPlacement;
    }

    public void setNews(NewsConfig news) {
        this.news = news;
    }

    public void setGenAi(GenAiConfig genAi) {
        this.genAi = genAi;
    }

    public void setSponsorshipConfig(SponsorshipConfig sponsorshipConfig) {
        this.mSponsorshipConfig = sponsorshipConfig;
    }

    public void setSplashScreenSponsorshipConfig(NativeSponsorshipConfig splashScreenSponsorshipConfig) {
        this.mSplashScreenSponsorshipConfig = splashScreenSponsorshipConfig;
    }
}
