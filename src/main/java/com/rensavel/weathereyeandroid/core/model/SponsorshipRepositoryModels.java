/*
 * Wraps a list of sponsorship repository entries.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import java.util.List;

/**
 * @category Wrapper class for SponsorshipRepositoryModel data.
 */
public class SponsorshipRepositoryModels {
	protected List<SponsorshipRepositoryModel> mSponsorshipRepositoryModels;

	/**
	 * Returns null until setSponsorshipRepositoryModels is called. No empty list is created here.
	 */
	public List<SponsorshipRepositoryModel> getSponsorshipRepositoryModels() {
		return mSponsorshipRepositoryModels;
	}

	public void setSponsorshipRepositoryModels(
			List<SponsorshipRepositoryModel> sponsorshipRepositoryModels) {
		this.mSponsorshipRepositoryModels = sponsorshipRepositoryModels;
	}
}
