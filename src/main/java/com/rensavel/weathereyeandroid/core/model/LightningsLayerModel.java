/*
 * Collects lightning data for a position as a list of per-interval groups, each a
 * LightningLayerModel, together with a layer setting and the expiry timing inherited from
 * ExpirableModel.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.WeatherEyeAndroid.core.geo.GeoPosition;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class LightningsLayerModel extends ExpirableModel {

	/**
	 * The JSON key is TimeIntervalStrikes while the Java side names the list lightnings.
	 */
	@JsonProperty("TimeIntervalStrikes")
	private List<LightningLayerModel> lightnings;

	@JsonProperty("Position")
	private GeoPosition position;

	@JsonProperty("Setting")
	private LightningLayerSettingModel setting;

	/**
	 * Like the strike list in each group, a missing list becomes a stored empty one, so callers
	 * can loop over the groups and then their strikes without null checks on either list.
	 */
	public List<LightningLayerModel> getLightnings() {
		if(lightnings == null){
			setLightnings(new ArrayList<LightningLayerModel>());
		}
		return lightnings;
	}

	public GeoPosition getPosition() {
		return position;
	}

	public LightningLayerSettingModel getSetting() {
		return setting;
	}

	public void setLightnings(List<LightningLayerModel> lightnings) {
		this.lightnings = lightnings;
	}

	public void setPosition(GeoPosition position) {
		this.position = position;
	}

	public void setSetting(LightningLayerSettingModel setting) {
		this.setting = setting;
	}
}
