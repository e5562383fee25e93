/*
 * Top-level reply of a search by code: the profile list, a status code and text, and the timing
 * and availability values exposed through the ExpirableModel overrides. Jackson fills the
 * annotated fields and ignores unknown keys. isFresh combines downloadTime and refreshTime to
 * decide whether the data is still current.
 */
package com.rensavel.weathereyeandroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PelmSearchResultByCodeModel extends ExpirableModel {

	@JsonProperty("profile")
	private List<PelmSearchProfileByCodeModel> profiles;

	@JsonProperty("downloadTime")
	private long downloadTime;

	@JsonProperty("refreshTime")
	private long refreshTime;

	@JsonProperty("StatusCode")
	private String statusCode;

	@JsonProperty("StatusText")
	private String statusText;

	/**
	 * Kept as the string form of Availability and converted back on each getAvailability call.
	 */
	private String availability;

	@Override
	public Availability getAvailability() {
		// An availability that was never set reads as Active, whereas setAvailability(null) stores
		// Inactive.
		if (availability != null) {
			return Availability.createFromString(this.availability);
		}

		return Availability.Active;
	}

	@Override
	public long getDownloadTime() {
		return downloadTime;
	}

	/**
	 * If no list was bound, the first call creates an empty list and keeps it, so callers never
	 * receive null here.
	 */
	public List<PelmSearchProfileByCodeModel> getProfiles() {
		if (profiles == null) {
			profiles = new ArrayList<PelmSearchProfileByCodeModel>();
		}
		return profiles;
	}

	@Override
	public long getRefreshTime() {
		return refreshTime;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getStatusText() {
		return statusText;
	}

	@Override
	public boolean isFresh() {
		// downloadTime is in milliseconds, compared with System.currentTimeMillis, and refreshTime
		// is scaled by 1000. With a download at 1,000,000 and refreshTime 60, the data stays fresh
		// until 1,060,000. A zero downloadTime always reads as stale.
		if (downloadTime == 0) {
			return false;
		} else {
			return (downloadTime + (getRefreshTime() * 1000)) > System.currentTimeMillis();
		}
	}

	@Override
	public void setAvailability(Availability status) {
		// A null status is stored as Inactive, so the field never holds the string form of null.
		if (status == null) {
			status = Availability.Inactive;
		}

		this.availability = status.toString();
	}

	@Override
	public void setDownloadTime(long downloadTime) {
		this.downloadTime = downloadTime;
	}

	public void setProfile(List<PelmSearchProfileByCodeModel> profiles) {
		this.profiles = profiles;
	}

	@Override
	public void setRefreshTime(long refreshTime) {
		this.refreshTime = refreshTime;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

}
