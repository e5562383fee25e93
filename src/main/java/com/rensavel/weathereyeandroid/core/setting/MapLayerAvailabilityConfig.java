/*
 * Carries the zoom range, read from JSON as minZoomLevel and maxZoomLevel, that
 * MapLayerConfig.isAvailable checks a zoom against; a bound missing from the JSON stays 0.0.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class MapLayerAvailabilityConfig {
	
	@JsonProperty("maxZoomLevel")
	private float maxZoomLevel;
	
	@JsonProperty("minZoomLevel")
	private float minZoomLevel;
	
	public MapLayerAvailabilityConfig() {
		super();
	}

	public float getMaxZoomLevel() {
		return maxZoomLevel;
	}

	public float getMinZoomLevel() {
		return minZoomLevel;
	}
}
