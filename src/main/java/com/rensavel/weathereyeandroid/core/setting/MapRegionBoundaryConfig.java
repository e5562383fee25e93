/*
 * Holds a rectangular region as its bottom-left and top-right corners read from JSON;
 * MapsConfig.getRegion counts a point as inside when its latitude and longitude lie between these
 * corners, edges included.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class MapRegionBoundaryConfig {

	@JsonProperty("bottomLeft")
	private MapRegionCoordConfig bottomLeft;

	@JsonProperty("topRight")
	private MapRegionCoordConfig topRight;
	
	public MapRegionBoundaryConfig() {
		super();
	}

	public MapRegionCoordConfig getBottomLeft() {
		return bottomLeft;
	}

	public MapRegionCoordConfig getTopRight() {
		return topRight;
	}
}
