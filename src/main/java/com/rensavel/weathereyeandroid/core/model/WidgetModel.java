/*
 * Pairs a widget's integer id with the location it shows, built either by Jackson through the
 * empty constructor and setters or directly with both values. isFollowMe delegates to the location
 * and reports false when there is none.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WidgetModel {
	private LocationModel location;
	private int id;

	/**
	 * Jackson needs this no-argument constructor, then fills id and location through the setters.
	 */
	public WidgetModel() {
		// deserializer constructor
	}

	public WidgetModel(int id, LocationModel location) {
		this.id = id;
		this.location = location;
	}

	public int getId() {
		return id;
	}

	public LocationModel getLocation() {
		return location;
	}

	public boolean isFollowMe() {
		// A widget with no location counts as not following, so this returns false rather than
		// throwing.
		return location == null ? false : location.isFollowMe();
	}

	public void setId(int widgetId) {
		this.id = widgetId;
	}

	public void setLocation(LocationModel location) {
		this.location = location;
	}
}
