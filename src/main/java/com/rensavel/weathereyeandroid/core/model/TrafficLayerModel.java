/*
 * Holds a traffic layer response: a traffic URL string and a settings object. Jackson reads them
 * from "TrafficUrl" and "Setting", on top of the inherited fields.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @category Model object for the traffic layer from the webservice
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrafficLayerModel extends ExpirableModel {

	/**
	 * Both fields stay null when their keys are missing, and the getters return them unchanged.
	 */
	@JsonProperty("TrafficUrl")
	private String trafficUrl;

	@JsonProperty("Setting")
	private TrafficLayerSettingModel setting;
	
	public TrafficLayerSettingModel getSetting() {
		return setting;
	}
	
	public String getTrafficUrl() {
		return trafficUrl;
	}

	public void setSetting(TrafficLayerSettingModel setting) {
		this.setting = setting;
	}

	public void setTrafficUrl(String trafficUrl) {
		this.trafficUrl = trafficUrl;
	}
}
