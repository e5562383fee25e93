/*
 * Jackson-bound leaf of a legend: one Color with a MinRange to MaxRange span and a Weight, read
 * from same-named keys while unknown keys are ignored. The fields are primitive ints, so a missing
 * key reads back as 0 rather than null, unlike the boxed colors of LegendBlockModel.
 */
package com.rensavel.weathereyeandroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LegendElementModel {
	@JsonProperty("Color")
	private int color;

	@JsonProperty("MaxRange")
	private int maxRange;

	@JsonProperty("MinRange")
	private int minRange;

	@JsonProperty("Weight")
	private int weight;

	public int getColor() {
		return color;
	}

	public int getMaxRange() {
		return maxRange;
	}

	public int getMinRange() {
		return minRange;
	}

	public int getWeight() {
		return weight;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setMaxRange(int maxRange) {
		this.maxRange = maxRange;
	}

	public void setMinRange(int minRange) {
		this.minRange = minRange;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

}
