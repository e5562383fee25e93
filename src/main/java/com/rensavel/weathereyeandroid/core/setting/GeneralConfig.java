/*
 * Binds the general section of the configuration JSON. Every field except intentRefreshSec starts
 * from a built-in default, so a section that lacks a key keeps that default instead of null or
 * zero.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * General configuration: application name, version, refresh times and the latest config url.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class GeneralConfig {
    /**
     * 86400 seconds, which is one day.
     */
    protected static final int DEFAULT_REFRESH_SEC = 86400;
    /**
     * Used as the version when the JSON gives none.
     */
    protected static final int DEFAULT_CONFIG_VERSION = 0;
    protected static final String DEFAULT_APP_NAME = "TWNAndroidPhone";
    /**
     * Contains {appVer} and {cfgVer} placeholders, which this class leaves unfilled.
     */
    protected static final String DEFAULT_LATEST_URL = "http://config.example/apps/dev/config.json?appName=TWNAndroidPhone&appVersion={appVer}&configVersion={cfgVer}&format=json";
        
    @JsonProperty("version")
    protected int configVersion = DEFAULT_CONFIG_VERSION;
    
    @JsonProperty("name")
    protected String applicationName = DEFAULT_APP_NAME;
	
	@JsonProperty("refreshSec")
    protected int refreshSec = DEFAULT_REFRESH_SEC;
	
	@JsonProperty("latest")
	protected String latestURL = DEFAULT_LATEST_URL;

	/**
	 * Has no default, so it is 0 when absent from the JSON.
	 */
	@JsonProperty("intentRefreshSec")
	protected int intentRefreshSec;

    public String getApplicationName() {
        return applicationName;
    }

    public int getConfigVersion() {
		return configVersion;
	}

	public int getIntentRefreshSec() {
        return intentRefreshSec;
    }
    
    public String getLatestURL() {
		return latestURL;
	}
    
	public int getRefreshSec() {
		return refreshSec;
	}
    
    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }
    
    public void setConfigVersion(int configVersion) {
    	this.configVersion = configVersion;
    }

    public void setIntentRefreshSec(int intentRefreshSec) {
        this.intentRefreshSec = intentRefreshSec;
    }
    
    public void setLatestURL(String latestURL) {
    	this.latestURL = latestURL;
    }
    
	public void setRefreshSec(int refreshSec) {
		this.refreshSec = refreshSec;
	}

}
