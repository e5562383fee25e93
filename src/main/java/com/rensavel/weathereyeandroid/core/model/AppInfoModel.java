/*
 * Holds two values read from JSON, a debug flag and an integer version code, under the keys
 * DebugMode and VersionCode; any other keys in the JSON are skipped because unknown properties are
 * ignored.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class AppInfoModel {
	
	@JsonProperty("DebugMode")
	private boolean debugMode;
	
	@JsonProperty("VersionCode")
	private int versionCode;

	public boolean getDebugMode() {
		return debugMode;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

}
