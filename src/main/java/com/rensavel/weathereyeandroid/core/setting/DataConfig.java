/*
 * Carries the service URLs the app reads data from: app version, location photos, news, photos,
 * profile, video and weather. Each URL is bound to the JSON key of the same name. The no-argument
 * constructor leaves every URL null until it is set, while the one-argument constructor fills in
 * only the weather URL. The getters and setters only read and write the fields and apply no checks
 * or defaults.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DataConfig {
	
	@JsonProperty("latestAppVersionUrl")
	protected String latestAppVersionUrl;
	
    @JsonProperty("locationPhotoDataUrl")
    protected String locationPhotoDataUrl;
	
	@JsonProperty("newsDataUrl")
	protected String newsDataUrl;
    
    @JsonProperty("photoDataUrl")
    protected String photoDataUrl;
	
    @JsonProperty("profileDataUrl")
    protected String profileDataUrl;
    
    public DataConfig() {
    }

    /**
     * Sets only the weather URL; all other URLs stay null.
     */
    public DataConfig(String weatherDataUrl) {
        this.weatherDataUrl = weatherDataUrl;
    }

    /**
     * These two fields are declared after the constructors but bound like the others. Field order
     * has no effect on which JSON key fills which field.
     */
    @JsonProperty("videoDataUrl")
    protected String videoDataUrl;
    
    @JsonProperty("weatherDataUrl")
    protected String weatherDataUrl;
    
	public String getLatestAppVersionUrl() {
		return latestAppVersionUrl;
	}

    public String getLocationPhotoDataUrl() {
        return locationPhotoDataUrl;
    }
    
	public String getNewsDataUrl() {
		return newsDataUrl;
	}
    
    public String getPhotoDataUrl() {
        return photoDataUrl;
    }
	
    public String getProfileDataUrl() {
        return profileDataUrl;
    }    
    
    public String getVideoDataUrl() {
        return videoDataUrl;
    }
    
    public String getWeatherDataUrl() {
        return weatherDataUrl;
    }

	public void setLatestAppVersionUrl(String latestAppVersionUrl) {
		this.latestAppVersionUrl = latestAppVersionUrl;
	}

    public void setLocationPhotoDataUrl(String locationPhotoDataUrl) {
        this.locationPhotoDataUrl = locationPhotoDataUrl;
    }
	
	public void setNewsDataUrl(String newsDataUrl) {
		this.newsDataUrl = newsDataUrl;
	}

    public void setPhotoDataUrl(String photoDataUrl) {
        this.photoDataUrl = photoDataUrl;
    }
	
    public void setProfileDataUrl(String profileDataUrl) {
        this.profileDataUrl = profileDataUrl;
    }    
    
    public void setVideoDataUrl(String videoDataUrl) {
        this.videoDataUrl = videoDataUrl;
    }    
    
    public void setWeatherDataUrl(String weatherDataUrl) {
        this.weatherDataUrl = weatherDataUrl;
    }
}
