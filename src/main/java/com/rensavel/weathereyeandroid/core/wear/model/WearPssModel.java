/*
 * Jackson-mapped Pss data: label, description and icon strings, plus ordered lists of column
 * entries and legend entries.
 */
package com.rensavel.WeatherEyeAndroid.core.wear.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Vector;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WearPssModel {

	public String label;
	public String description;
	public String icon;

	public Vector<WearPssColumnModel> pssColumnModels;
	public Vector<WearPssLegendModel> pssLegendModels;

	/**
	 * Starts both lists empty rather than null, so a freshly built instance can take entries
	 * without null checks.
	 */
	public WearPssModel() {
		this.pssColumnModels = new Vector<WearPssColumnModel>();
		this.pssLegendModels = new Vector<WearPssLegendModel>();
	}
}
