/*
 * Carries an application token and a version name as plain strings, bound to the JSON keys
 * ApplicationToken and VersionName.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * No ignore-unknown annotation is present, so with Jackson's default settings an unexpected JSON
 * key makes reading this model fail.
 */
public class ApplicationTokenModel {
	
	@JsonProperty("ApplicationToken")
	private String applicationToken;
	
	@JsonProperty("VersionName")
	private String versionName;

	public String getApplicationToken() {
		return applicationToken;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setApplicationToken(String applicationToken) {
		this.applicationToken = applicationToken;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

}
