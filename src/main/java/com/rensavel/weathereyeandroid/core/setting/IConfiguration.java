package com.rensavel.weathereyeandroid.core.setting;

/**
 * Represents a configuration.
 */
public interface IConfiguration {
	/**
	 * Retrieves the application name.
	 * 
	 * @return the application name.
	 */
	String getApplicationName();
	
	/**
	 * Retrieves the configuration refresh rate.
	 * 
	 * @return the configuration refresh rate.
	 */
	int getConfigurationRefreshSec();
	
	/**
	 * Retrieves the configuration version.
	 * 
	 * @return the configuration version.
	 */
	int getConfigurationVersion();
	
	/**
	 * Retrieve the URL to use to get the latest available configuration file.
	 * 
	 * @return the URL to use to get the latest available configuration file.
	 */
	String getConfigurationLatestUrl();

	/**
	 * Retrieve the configuration filename.
	 * 
	 * @return the configuration filename.
	 */
	String getConfigurationFilename();
	
	/**
	 * Retrieve the FAQ URL.
	 * 
	 * @return the FAQ URL.
	 */
	String getFaqUrl();

	/**
	 * Retrieve the PSS FAQ URL depending on a language.
	 *
	 * @param language the language.
	 * @return the PSS FAQ URL.
	 */
	String getPssFaqUrl(String language);

	/**
	 * Retrieve the resource version of a specific application.
	 * 
	 * @return the resource version of a specific application.
	 */
	int getResourceVersion();

	/**
	 * Retrieve the latest application URL to use to check against the current application version.
	 * 
	 * @return the latest application URL to use to check against the current application version.
	 */
	String getLatestAppVersionUrl();
	
	/**
	 * Retrieve the profile data URL.
	 * 
	 * @return the profile data URL.
	 */
	String getProfileDataUrl();
	
	/**
	 * Retrieves the search tracking URL.
	 * 
	 * @return the search tracking URL.
	 */
	String getSearchTrackingUrl();

    /**
     * Retrieves the text search URL.
     *
     * @return the text search URL.
     */
    String getTextSearchUrl();

    /**
     * Retrieves the place code search URL.
     *
     * @return the place code search URL.
     */
    String getPlaceCodeSearchUrl();

    /**
     * Retrieves the follow me search URL.
     *
     * @return the follow me search URL.
     */
    String getFollowMeSearchUrl();

    /**
     * Retrieves the follow me PC search URL.
     *
     * @return the follow me PC search URL.
     */
    String getFollowMePCSearchUrl();

    /**
     * Retrieves the nearby search URL.
     *
     * @return the nearby search URL.
     */
    String getNearbySearchUrl();

    /**
     * Retrieves the privacy policy URL.
     *
     * @return the privacy policy URL.
     */
    String getPrivacyPolicyUrl();

    /**
     * Retrieves the expiration time.
     *
     * @return the expiration time.
     */
    long getExpirationTime();

    /**
     * Retrieves the refresh time.
     *
     * @return the refresh time.
     */
    long getRefreshTime();

    /**
     * Indicates if search tracking is enabled.
     * 
     * @return indicates if search tracking is enabled.
     */
    boolean getSearchTrackingEnabled();

    /**
     * Indicates if Google Analytics tracking is enabled.
     *
     * @return indicates if Google Analytics tracking is enabled.
     */
    boolean getGaTrackingEnabled();

    /**
	 * Retrieves the weather data URL.
	 * 
	 * @return the weather data URL.
	 */
	String getWeatherDataUrl();
	
	/**
	 * Retrieves the news data URL.
	 * 
	 * @return the news data URL.
	 */
	String getNewsDataUrl();

	/**
	 * Retrieves the default sponsorship URL.
	 *
	 * @return the default sponsorship URL.
	 */
	String getDefaultSponsorshipUrl();

	/**
	 * Retrieves the photo data URL.
	 * 
	 * @return the photo data URL.
	 */
	String getPhotoDataUrl();
	
	/**
	 * Retrieves the video data URL.
	 * 
	 * @return the video data URL.
	 */
	String getVideoDataUrl();
	
	/**
	 * Retrieves the location photo data URL.
	 * 
	 * @return the location photo data URL.
	 */
	String getLocationPhotoDataUrl();
	
	/**
	 * Retrieves the maximum of characters allowed as input.
	 * 
	 * @return the maximum of characters allowed as input.
	 */
	int getMaxInputCharacters();
	
	/**
	 * Retrieves the minimum of characters allowed as input.
	 * 
	 * @return the minimum of characters allowed as input.
	 */
	int getMinInputCharacters();
	
	/**
	 * Retrieves the maximum saved location.
	 * 
	 * @return the maximum saved location.
	 */
	int getMaxSavedLocations();
	
	/**
	 * Retrieves the minimum interval of time between Intent.
	 * 
	 * @return the interval of time between each intent.
	 */
	int getIntentRefreshSec();
	
	/**
	 * Retrieve the UUP server URL.
	 * 
	 * @return the UUP server URL.
	 */
	String getUupUrl();

	/**
	 * Retrieve the UUP web API server URL.
	 * 
	 * @return the UUP web API server URL.
	 */
	String getUupWebApiUrl();
	
	/**
	 * Retrieves the dashboard configuration.
	 * 
	 * @return the dashboard configuration.
	 */
	DashboardConfig getDashboardConfig();
	
	/**
	 * Retrieves the maps configuration.
	 * 
	 * @return the maps configuration.
	 */
	MapsConfig getMapsConfig();
	
	/**
	 * Retrieves the advertising configuration.
	 * 
	 * @return the advertising configuration.
	 */
	AdConfig getAdConfig();

    /**
     * Retrieves the server configuration.
     *
     * @return the server configuration.
     */
    ServerConfig getServerConfig();
	
	/**
	 * Retrieves the google ads configuration.
	 * 
	 * @return the google ads configuration.
	 */
	GoogleAdsConfig getGoogleAdsConfig();
	
	/**
	 * Retrieves the video configuration.
	 * 
	 * @return the video configuration.
	 */
	VideoConfig getVideoConfig();
	
	/**
	 * Retrieves the uup configuration.
	 * 
	 * @return the uup configuration.
	 */
	UupConfig getUupConfig();

    /**
     * Retrieves the static map configurations.
     *
     * @return the static map configurations.
     */
    StaticMapConfigs getStaticMapConfigs();

	/**
	 * Retrieve the tracking configuration.
	 *
	 * @return the tracking configuration.
	 */
	TrackingConfig getTracking();

	/**
     * Retrieves the rate this app configuration.
     *
     * @return the rate this app configuration.
     */
    RateThisAppConfig getRateThisAppConfig();


	/**
	 * Retrieves the Google Analytics details.
	 *
	 * @return the Google Analytics  details.
	 */
	TrackingConfig getGaTracking();

	/**
	 * Retrieves the share this app configuration.
	 *
	 * @return the share this app configuration.
	 */
	ShareConfig getShareConfig();

    /**
     * Retrieves the grid layout configuration.
     *
     * @return the grid layout configuration.
     */
    com.rensavel.weathereyeandroid.core.setting.pelnobex.GridLayoutConfig getGridLayoutConfig();

    /**
     * Retrieves the privacy consent tracking server URL.
     *
     * @return the privacy consent tracking server URL.
     */
    String getPrivacyConsentTrackingServer();
}
