/*
 * Pairs a name with a bounding box of bottom-left and top-right corners read from JSON, like
 * MapRegionConfig but without a supported-layer list.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class MapsRegionConfig {

	@JsonProperty("boundary")
	private MapRegionBoundaryConfig boundary;
	
	@JsonProperty("name")
	private String name;
	
	public MapsRegionConfig() {
		super();
	}

	public MapRegionBoundaryConfig getBoundary() {
		return boundary;
	}

	public String getName() {
		return name;
	}
}
