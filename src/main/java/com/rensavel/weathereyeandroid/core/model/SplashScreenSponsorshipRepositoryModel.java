/*
 * Groups splash screen sponsorship entries under a search code, together with a lastUpdated value.
 * The class has no Jackson annotations, and its list getter creates an empty list on demand.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * @category Wrapper class for Splash Screen Sponsorship Class
 */
public class SplashScreenSponsorshipRepositoryModel {

    /**
     * The fields are protected, so subclasses can reach them directly and bypass the lazy list
     * creation in getSponsorshipModels.
     */
    protected long lastUpdated;
    protected String searchCode;
    protected List<SplashScreenSponsorshipModel> sponsorshipModels;

    public SplashScreenSponsorshipRepositoryModel() {
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getSearchCode() {
        return searchCode;
    }

    /**
     * Returns the stored list, or creates and keeps an empty one when the field is null, so
     * callers can add entries straight to the result.
     */
    public List<SplashScreenSponsorshipModel> getSponsorshipModels() {
        if (sponsorshipModels == null)
            sponsorshipModels = new ArrayList<SplashScreenSponsorshipModel>();
        return sponsorshipModels;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setSearchCode(String searchCode) {
        this.searchCode = searchCode;
    }

    public void setSponsorshipModels(
            List<SplashScreenSponsorshipModel> sponsorshipModels) {
        this.sponsorshipModels = sponsorshipModels;
    }
}
