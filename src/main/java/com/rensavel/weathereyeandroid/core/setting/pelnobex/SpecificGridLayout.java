/*
 * Holds one conditional rule of the grid config. getPelnoBex compares its country code, device
 * type and orientation ignoring case, with "any" as a wildcard, and treats its screen size as an
 * upper bound. On the first match it uses this rule's pattern name, and unknown keys are ignored.
 */
package com.rensavel.weathereyeandroid.core.setting.pelnobex;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)

public class SpecificGridLayout {

	/**
	 * The single code, or "any", that the matcher reads; the countryCodes list is held apart and
	 * only exposed by its getter.
	 */
	@JsonProperty("countryCode")
    String countryCode;

	/**
	 * Pattern file name, with or without ".json"; getPelnoBex appends the extension when it is
	 * absent.
	 */
	@JsonProperty("pattern")
    String pattern;

	@JsonProperty("deviceType")
    String deviceType;

	@JsonProperty("orientation")
    String orientation;

	/**
	 * Optional: null or "any" means no size limit; otherwise one of small, normal, large or
	 * xlarge.
	 */
	@JsonProperty("screenSize")
	private String screenSize;

	@JsonProperty("countryCodes")
	private List<String> countryCodes;

	/**
	 * Used by Jackson to create instances before it fills the annotated fields, private ones
	 * included.
	 */
	public SpecificGridLayout() {
	}

	public SpecificGridLayout(String deviceType, String orientation, String pattern, String screenSize, List<String> countryCodes) {
		this.deviceType = deviceType;
		this.orientation = orientation;
		this.pattern = pattern;
		this.screenSize = screenSize;
		this.countryCodes = countryCodes;
	}

	public List<String> getCountryCodes() {
		return countryCodes;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	public void setScreenSize(String screenSize) {
		this.screenSize = screenSize;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getPattern() {
		return pattern;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getOrientation() {
		return orientation;
	}

	public String getScreenSize() {
		return screenSize;
	}
}
