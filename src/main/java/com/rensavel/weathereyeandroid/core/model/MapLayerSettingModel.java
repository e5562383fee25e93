/*
 * Holds the legend and logo URLs for one map layer, read by Jackson from the LegendUrl and LogoUrl
 * keys.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys are ignored, so any other layer properties in the JSON are dropped instead of
 * causing an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MapLayerSettingModel {

	@JsonProperty("LegendUrl")
	private String legendUrl;

	@JsonProperty("LogoUrl")
	private String logoUrl;

	public String getLegendUrl() {
		return legendUrl;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLegendUrl(String legendUrl) {
		this.legendUrl = legendUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

}
