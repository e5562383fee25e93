/*
 * Jackson-mapped holder for a location's type, name and place code; unknown input properties are
 * ignored.
 */
package com.rensavel.WeatherEyeAndroid.core.wear.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.rensavel.weathereyeandroid.core.model.LocationType;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WearLocationModel {

	public LocationType type;
	public String locationName;
	public String placeCode;

}
