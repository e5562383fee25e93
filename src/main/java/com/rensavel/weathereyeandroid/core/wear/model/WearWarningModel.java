/*
 * Jackson-mapped single warning: id, name, type, time stamp, icon and place code, all kept as
 * strings.
 */
package com.rensavel.WeatherEyeAndroid.core.wear.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WearWarningModel {

	public String id;
	public String name;
	public String type;
	public String timeStamp;
	public String icon;
	public String placeCode;
}
