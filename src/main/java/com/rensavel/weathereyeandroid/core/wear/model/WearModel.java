/*
 * Groups the current weather, location, warnings and Pss parts in one Jackson-mapped object; any
 * part absent from the input stays null.
 */
package com.rensavel.WeatherEyeAndroid.core.wear.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WearModel {

	public WearCurrentWeatherModel wearCurrentWeatherModel;

	public WearLocationModel wearLocationModel;

	public WearWarningsModel wearWarningsModel;

	public WearPssModel wearPssModel;
}
