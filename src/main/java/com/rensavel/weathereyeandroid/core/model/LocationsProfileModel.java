/*
 * Groups the per-location profile entries with a version number; nothing here ties the version to
 * the list.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import java.util.List;

public class LocationsProfileModel {

	/**
	 * An int, so it reads as 0 until set.
	 */
	int profileVersion;

	List<LocationProfileModel> locationsProfile;

	public List<LocationProfileModel> getLocationsProfile() {
		return locationsProfile;
	}

	public int getProfileVersion() {
		return profileVersion;
	}

	public void setLocationsProfile(List<LocationProfileModel> locationsProfile) {
		this.locationsProfile = locationsProfile;
	}

	public void setProfileVersion(int profileVersion) {
		this.profileVersion = profileVersion;
	}

}
