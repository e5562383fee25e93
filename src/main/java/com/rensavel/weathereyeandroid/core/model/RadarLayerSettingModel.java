/*
 * Adds an animation time and an alpha value to the inherited map layer settings. Jackson binds
 * both from "AnimationTime" and "Alpha".
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @category Model object for the radar settings from the webservice
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RadarLayerSettingModel extends MapLayerSettingModel {

	/**
	 * Primitive int, so a missing key leaves 0 rather than null. Callers cannot tell an absent
	 * value from an explicit zero.
	 */
	@JsonProperty("AnimationTime")
	private int animationTime;
	
	@JsonProperty("Alpha")
	private int alpha;

	public int getAlpha() {
		return alpha;
	}

	public int getAnimationTime() {
		return animationTime;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public void setAnimationTime(int animationTime) {
		this.animationTime = animationTime;
	}
}
