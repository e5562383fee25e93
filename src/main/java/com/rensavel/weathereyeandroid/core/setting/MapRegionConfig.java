/*
 * Names a map region and holds its bounding box and the layer names it supports, all read from
 * JSON; MapsConfig.getRegion returns one of these for a coordinate.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class MapRegionConfig {

	@JsonProperty("boundary")
	private MapRegionBoundaryConfig boundary;
	
	@JsonProperty("name")
	private String name;
	
	@JsonProperty("supportedLayers")
	private List<String> supportedLayers;
	
	public MapRegionConfig() {
		super();
	}
	
	public MapRegionBoundaryConfig getBoundary() {
		return boundary;
	}

	public String getName() {
		return name;
	}

	public List<String> getSupportedLayers() {
		return supportedLayers;
	}

	/**
	 * The match is exact and case-sensitive through List.contains, unlike the case-insensitive
	 * name search in MapsConfig.getLayer.
	 */
	public boolean isSupported(String layerName) {
		return supportedLayers.contains(layerName);
	}
}
