/*
 * Groups one profile's PelmSearchLocationByCodeModel entries with the profile's name and a
 * rowCount kept as text. getName turns the name into a LocationType, matching city, airport, park
 * and school case-insensitively; any other value, including null, gives City.
 */
package com.rensavel.weathereyeandroid.core.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PelmSearchProfileByCodeModel {

	@JsonProperty("location")
	private List<PelmSearchLocationByCodeModel> locations;

	@JsonProperty("name")
	private String name;

	@JsonProperty("rowCount")
	private String rowCount;

	public List<PelmSearchLocationByCodeModel> getLocations() {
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
		// This fallback also catches postcode, which PelmSearchProfileModel maps to PointCast
		// instead.
		return LocationType.City;
	}

	public String getRowCount() {
		return rowCount;
	}

	public void setLocations(List<PelmSearchLocationByCodeModel> locations) {
		this.locations = locations;
	}

}
