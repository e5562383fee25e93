/*
 * Holds the grid layout section of the app configuration as read by Jackson. It carries one
 * fallback pattern name for phones, one for tablets, and an ordered list of conditional layouts.
 * GridLayoutPatternUtils.getPelnoBex scans that list before it falls back to a default, and
 * unknown JSON keys are skipped.
 */
package com.rensavel.weathereyeandroid.core.setting.pelnobex;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)

public class GridLayoutConfig {

	@JsonProperty("defaultPatternPhone")
    String defaultPatternPhone;

	@JsonProperty("defaultPatternTablet")
    String defaultPatternTablet;

	/**
	 * Read from the JSON key "gridList", not the field name; list order matters because the first
	 * matching entry wins.
	 */
	@JsonProperty("gridList")
	List<SpecificGridLayout> specificGridLayouts;

	/**
	 * Lets Jackson create the object before it fills the fields.
	 */
	public GridLayoutConfig() {
	}

	public GridLayoutConfig(String defaultPatternPhone, String defaultPatternTablet, List<SpecificGridLayout> specificGridLayouts) {
		this.defaultPatternPhone = defaultPatternPhone;
		this.defaultPatternTablet = defaultPatternTablet;
		this.specificGridLayouts = specificGridLayouts;
	}

	public String getDefaultPatternPhone() {
		return defaultPatternPhone;
	}

	public String getDefaultPatternTablet() {
		return defaultPatternTablet;
	}

	public List<SpecificGridLayout> getSpecificGridLayouts() {
		return specificGridLayouts;
	}

	public void setDefaultPatternPhone(String defaultPatternPhone) {
		this.defaultPatternPhone = defaultPatternPhone;
	}

	public void setDefaultPatternTablet(String defaultPatternTablet) {
		this.defaultPatternTablet = defaultPatternTablet;
	}

	public void setSpecificGridLayouts(List<SpecificGridLayout> specificGridLayouts) {
		this.specificGridLayouts = specificGridLayouts;
	}
}
