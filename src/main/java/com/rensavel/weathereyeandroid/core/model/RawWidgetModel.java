/*
 * Links a widget id to a location search code. Jackson reads them from "WidgetId" and
 * "LocationSearchCode" and ignores unknown keys.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RawWidgetModel
{
	@JsonProperty("LocationSearchCode")
	private String locationSearchCode;

	/**
	 * Primitive int, so an absent "WidgetId" key yields 0.
	 */
	@JsonProperty("WidgetId")
	private int widgetId;

	public String getLocationSearchCode() {
		return locationSearchCode;
	}

	public int getWidgetId() {
		return widgetId;
	}

	public void setLocationSearchCode(String locationSearchCode) {
		this.locationSearchCode = locationSearchCode;
	}

	public void setWidgetId(int widgetId) {
		this.widgetId = widgetId;
	}

}
