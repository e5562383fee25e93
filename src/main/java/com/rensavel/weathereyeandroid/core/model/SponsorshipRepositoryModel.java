/*
 * Groups sponsorship entries under a search code with a lastUpdated value. Jackson can fill it and
 * ignores unknown keys.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * @category Wrapper class for SponsorshipModel
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SponsorshipRepositoryModel {
	/**
	 * The protected fields let subclasses skip the accessors, including the lazy list setup.
	 */
	protected long lastUpdated;
	protected String searchCode;
	protected List<SponsorshipModel> sponsorshipModels;

	public long getLastUpdated() {
		return lastUpdated;
	}

	public String getSearchCode() {
		return searchCode;
	}

	/**
	 * Never returns null: a missing list is replaced by a new empty one, which is kept in the
	 * field.
	 */
	public List<SponsorshipModel> getSponsorshipModels() {
		if (sponsorshipModels == null)
			sponsorshipModels = new ArrayList<SponsorshipModel>();
		return sponsorshipModels;
	}

	public void setLastUpdated(long lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public void setSearchCode(String searchCode) {
		this.searchCode = searchCode;
	}

	public void setSponsorshipModels(List<SponsorshipModel> sponsorshipModels) {
		this.sponsorshipModels = sponsorshipModels;
	}
}
