/*
 * Accepts a downloaded configuration only if it meets all of these checks: it parses into the
 * configured IConfiguration class, names the expected application (ignoring case), has every
 * required section, and carries a version newer than the one in use. A parse exception is logged
 * and yields false.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.rensavel.WeatherEyeAndroid.core.b.JsonUtils;
import com.rensavel.WeatherEyeAndroid.core.g.Logger;

/**
 * Simple validation only for the core configuration elements
 */
public class ConfigurationValidator implements IConfigurationValidator {
    
    private static final String LOG_TAG = "ConfigurationValidator";

    protected String mAppName;
    protected int mCurrentConfigVersion;
    protected int mMinRefreshTime;
    protected int mMaxRefreshTime;
    protected Class<? extends IConfiguration> mConfigClass;
    
    public ConfigurationValidator(String appName, int currentConfigVersion, Class<? extends IConfiguration> configClass)
    {
        mAppName = appName;
        mConfigClass = configClass;
        mCurrentConfigVersion = currentConfigVersion;
    }
    
    @Override
    public boolean isValid(String config) {
       if (config != null) {
           try {
        	   IConfiguration newConfig = JsonUtils.parseJson(config, mConfigClass);
               // Validate that all key elements are valid
               if (newConfig.getApplicationName() != null 
                       && newConfig.getApplicationName().equalsIgnoreCase(mAppName) 
                       && newConfig.getConfigurationLatestUrl() != null 
                       && newConfig.getGoogleAdsConfig() != null 
                       && newConfig.getTracking() != null
                       && newConfig.getMapsConfig() != null
                       && newConfig.getVideoConfig() != null
                       && newConfig.getShareConfig() != null
                       && newConfig.getUupConfig() != null) {
                    // The comparison is strictly greater, so a configuration with the same version
                    // is rejected. For example, with a current version of 5 only 6 and up pass.
                    return (newConfig.getConfigurationVersion() > mCurrentConfigVersion);
               }
           } catch (Exception ex) {
               Logger.getInstance().log(LOG_TAG, "Error parsing config:" + ex.getMessage());
           }
       }
       // Reached for null input, a parse failure, or any missing or mismatched required field.
       return false;
    }
}
