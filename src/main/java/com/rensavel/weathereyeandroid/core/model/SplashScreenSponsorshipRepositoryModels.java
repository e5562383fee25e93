/*
 * Holds a list of splash screen sponsorship repository entries behind a getter and a setter.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import java.util.List;

/**
 * @category Wrapper class for SplashScreenSponsorshipRepositoryModel data.
 */
public class SplashScreenSponsorshipRepositoryModels {
    protected List<SplashScreenSponsorshipRepositoryModel> mSponsorshipRepositoryModels;

    /**
     * Unlike the inner repository model, this returns null until a list is set, so callers must
     * check before they iterate.
     */
    public List<SplashScreenSponsorshipRepositoryModel> getSponsorshipRepositoryModels() {
        return mSponsorshipRepositoryModels;
    }

    public void setSponsorshipRepositoryModels(List<SplashScreenSponsorshipRepositoryModel> sponsorshipRepositoryModels) {
        this.mSponsorshipRepositoryModels = sponsorshipRepositoryModels;
    }
}
