/*
 * Plain data holder for current weather values, all kept as strings, filled by Jackson; unknown
 * input properties are skipped instead of failing.
 */
package com.rensavel.WeatherEyeAndroid.core.wear.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WearCurrentWeatherModel {

	public String feelsLike;
	public String temperature;
	public String temperatureUnit;
	public String condition;
	public String icon;
	public String placeCode;
	public String weatherType;
	public String profileType;
}
