/*
 * Jackson-mapped legend entry that pairs a description with two int color values.
 */
package com.rensavel.WeatherEyeAndroid.core.wear.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WearPssLegendModel {

	public String description;
	public int color;
	public int wfColor;
}
