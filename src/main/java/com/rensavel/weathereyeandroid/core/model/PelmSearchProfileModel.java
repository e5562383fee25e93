/*
 * Name-search counterpart of PelmSearchProfileByCodeModel, holding PelmSearchLocationModel
 * entries, a name and a rowCount string. getName maps the name case-insensitively to a
 * LocationType.
 */
package com.rensavel.weathereyeandroid.core.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PelmSearchProfileModel {

	@JsonProperty("location")
	private List<PelmSearchLocationModel> locations;

	@JsonProperty("name")
	private String name;

	@JsonProperty("rowCount")
	private String rowCount;

	public List<PelmSearchLocationModel> getLocations() {
		return locations;
	}

	public LocationType getName() {
		if ("city".equalsIgnoreCase(name))
			return LocationType.City;
		if ("airport".equalsIgnoreCase(name))
			return LocationType.Airport;
		if ("park".equalsIgnoreCase(name))
			return LocationType.Park;
		if ("school".equalsIgnoreCase(name))
			return LocationType.School;
		// postcode is the one match that the by-code profile lacks, and it maps to PointCast.
		if ("postcode".equalsIgnoreCase(name))
			return LocationType.PointCast;
		// Unmatched or null names fall back to City. The equalsIgnoreCase calls are made on the
		// constant, so a null name cannot throw.
		return LocationType.City;
	}

	public String getRowCount() {
		return rowCount;
	}

	public void setLocations(List<PelmSearchLocationModel> locations) {
		this.locations = locations;
	}

}
