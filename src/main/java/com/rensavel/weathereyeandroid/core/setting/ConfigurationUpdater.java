/*
 * Downloads a newer configuration once the refresh period has passed. update checks the stored
 * profile timestamp against the refresh period, fetches a small pointer document, and parses it
 * with getLatestConfig. It then fetches the full configuration from the URL that document names. A
 * body the validator accepts is written to the configuration file, and the IConfigurationUpdated
 * callback, when present, is asked to reload. Each branch of an attempt ends in
 * postponeProfileTimestamp, so the timestamp kept in ISetting decides when the next attempt may
 * run.
 */
package com.rensavel.weathereyeandroid.core.setting;

import android.content.Context;

import com.rensavel.WeatherEyeAndroid.core.b.JsonUtils;
import com.rensavel.WeatherEyeAndroid.core.c.ConnectionManager;
import com.rensavel.WeatherEyeAndroid.core.c.ConnectionResult2;
import com.rensavel.WeatherEyeAndroid.core.c.ConnectionStatus;
import com.rensavel.WeatherEyeAndroid.core.g.Logger;
import com.rensavel.WeatherEyeAndroid.core.model.LatestConfig;
import com.rensavel.WeatherEyeAndroid.core.n.ConfigFileUtils;

public class ConfigurationUpdater {
    private static final String LOG_TAG = "ConfigurationUpdater";
    
    /**
     * Retry delay after a failed download, in milliseconds (300000).
     */
    protected static final long FIVE_MIN_MILLIS = 5 * 60 * 1000;
    
    IConfiguration configuration;
    IConfigUrlBuilder configUrlBuilder;
    IConfigurationValidator configurationValidator;
    ISetting setting;
    ConnectionManager connectionManager;
    IConfigurationUpdated configurationUpdated;
    
    public ConfigurationUpdater(IConfiguration configuration,
            IConfigUrlBuilder configUrlBuilder,
            IConfigurationValidator configurationValidator,
            ISetting setting,
            ConnectionManager connectionManager,
            IConfigurationUpdated configurationUpdated) { 
        
        this.configuration = configuration;
        this.configUrlBuilder = configUrlBuilder;
        this.configurationValidator = configurationValidator;
        this.setting = setting;
        this.connectionManager = connectionManager;
        this.configurationUpdated = configurationUpdated;
    }
    
    /**
     * Parses the pointer document. It returns null for a null body or for any parse exception, and
     * update treats that as nothing newer. The body is decoded with the platform default charset.
     */
    public LatestConfig getLatestConfig(byte[] body) {
        LatestConfig latestConfig = null;
        try {
            if (body != null) {
                // Parse the latest url to be used
                latestConfig = JsonUtils.parseJson(
                        new String(body), LatestConfig.class);
            }
        } catch (Exception ex) {
        }
        
        return latestConfig;
    }
    
    // On success the next refresh is a full period away, otherwise it is retried in five minutes
    public void postponeProfileTimestamp(boolean success, long refreshSec) {
        long now = System.currentTimeMillis();
        if (success) {
            setting.setProfileTimestamp(now);
        } else {
            // Sets the timestamp one period minus five minutes before now. For example, a period
            // of 86400000 ms gives now - 86100000. Although the parameter is named refreshSec,
            // update passes it in milliseconds.
            setting.setProfileTimestamp(now - refreshSec + FIVE_MIN_MILLIS);
        }
    }
    
    public void update(Context context) {
        long profileTimestamp = setting.getProfileTimestamp();
        // The configured seconds are converted to milliseconds, the unit that both isRefreshDue
        // and postponeProfileTimestamp receive here.
        long refreshMillis = configuration.getConfigurationRefreshSec() * 1000;
        
        if (ConfigFileUtils.isRefreshDue(profileTimestamp, refreshMillis)) {        
            // The first request goes to the pointer URL. Its body only says where the full
            // configuration can be fetched.
            ConnectionResult2 result = connectionManager
                    .connect(configUrlBuilder.getUrl());
            
            if (result.status.isSuccess()) {
                LatestConfig latestConfig = getLatestConfig(result.body);
                            
                if (latestConfig != null) {      
                    // Fetch the configuration from the latest url
                    result = connectionManager.connect(latestConfig.getConfigUrl());
                    
                    if (result.status.isSuccess() && result.body != null) {
                        String body = new String(result.body);
                        
                        // Only a body the validator accepts is saved. A rejected body still counts
                        // as success below, so the next check waits a full period rather than five
                        // minutes.
                        if (configurationValidator.isValid(body)) {
                            
                            // Save this to file
                            ConfigFileUtils.saveFile(context, result.body, configuration.getConfigurationFilename());
                            
                            // The callback is optional. When it is null, the file is still saved
                            // but nothing reloads it here.
                            if (this.configurationUpdated != null) {
                                this.configurationUpdated
                                        .updateConfiguration();     
                            }
                        } else {
                            Logger.getInstance().log(LOG_TAG, "Rejecting invalid config");
                        }
                        
                        postponeProfileTimestamp(true, refreshMillis);
                    } else {
                        postponeProfileTimestamp(false, refreshMillis);
                    }
                } else {
                    // A pointer body that is missing or cannot be parsed counts as success and
                    // delays the next attempt by a full period.
                    postponeProfileTimestamp(true, refreshMillis);
                }
            } else {
                // A not-modified status on the first request counts as success. Any other failure
                // retries in five minutes.
                postponeProfileTimestamp(result.status == ConnectionStatus.ConnectionResultNotModified, refreshMillis);
            }
        }          
    }
}
