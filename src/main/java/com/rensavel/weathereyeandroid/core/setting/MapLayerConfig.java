/*
 * Describes one map layer read from JSON, found by name through MapsConfig, with a URL and an
 * optional zoom range checked by isAvailable.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class MapLayerConfig {
	
	@JsonProperty("availability")
	private MapLayerAvailabilityConfig availability;
	
	@JsonProperty("name")
	private String name;
	
	@JsonProperty("url")
	private String url;
	
	public MapLayerConfig() {
		super();
	}

	public MapLayerAvailabilityConfig getAvailability() {
		return availability;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * With no availability block any zoom passes; otherwise both bounds are inclusive, so min 3
	 * and max 10 accepts 10 and rejects 10.5.
	 */
	public boolean isAvailable(float zoom) {
		return availability == null || (zoom >= availability.getMinZoomLevel() && zoom <= availability.getMaxZoomLevel());
	}
}
