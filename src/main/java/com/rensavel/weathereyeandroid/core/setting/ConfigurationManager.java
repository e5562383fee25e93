package com.rensavel.weathereyeandroid.core.setting;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.b.JsonUtils;
import com.rensavel.WeatherEyeAndroid.core.g.Logger;
import com.rensavel.WeatherEyeAndroid.core.j.ServerConfigFetcher;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Loads the configuration from the saved "config.json" in private storage, or from the packaged
 * asset when no saved copy is usable. Either copy is rejected if its version is below the minimum.
 */
public class ConfigurationManager {
    private static final String LOG_TAG = "ConfigurationManager";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int before widening to long.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000;
    private RensavelApplication context;
    private int mMinConfigVersion;
    private long mLastUpdated;

    private Configuration configuration;

    public ConfigurationManager(RensavelApplication context, int minConfigVersion) throws FileNotFoundException {
        this.context = context; 
        mMinConfigVersion = minConfigVersion;
        // Starting the clock at construction means getConfiguration triggers its first background
        // refresh only after a full day.
        mLastUpdated = System.currentTimeMillis();                
        updateConfiguration();
    }
    
    /**
     * Returns null when parsing fails. The error is logged, not rethrown, so callers must check
     * for null.
     */
    protected Configuration getConfig(InputStream is)
    {
        InputStreamReader reader = new InputStreamReader(is);
        Configuration config = null;
        try {            
            config = JsonUtils.parseJson(reader, Configuration.class);           
        } catch(Exception e) {            
            Logger.getInstance().log(LOG_TAG, "Error occurred while updating the configuration. " + e.getMessage());
        } 
        return config;
    }
        
    /**
     * Returns the current configuration, starting a background update if the last one is more than a day old.
     * @return the current configuration
     */
    public Configuration getConfiguration() {
        // Refresh in the background at most once a day
        if (System.currentTimeMillis() > mLastUpdated + ONE_DAY) 
        {
            // The timestamp is set before the task starts, so calls made while it runs do not
            // start a second task.
            mLastUpdated = System.currentTimeMillis();
            new AsyncConfigurationUpdateTask(context).execute((Void)null);
        }
       
        return configuration;
    }

    /**
     * Updates the current configuration.
     * @throws java.io.FileNotFoundException 
     */
    public void updateConfiguration() throws FileNotFoundException {
        Configuration savedConfig = null;
        Configuration packagedConfig = null;
        
        // Let's try to get a saved configuration first
        try {
            FileInputStream fis = context.openFileInput("config.json");
            if (fis != null) {
                savedConfig = getConfig(fis);
                // Delete our saved file if it is older than the minimum version.
                if (savedConfig != null && savedConfig.getConfigurationVersion() < mMinConfigVersion) {
                    // Deleting the outdated file stops it from being read again on the next start.
                    context.deleteFile("config.json");
                    savedConfig = null;
                }
            }                       
        } catch (IOException e) {
            Logger.getInstance().log(LOG_TAG, "Unable to open saved configuration");
        } 
        
        // If we didn't have a saved config/we don't have a valid one, let's see if we have a packaged one.
        if (savedConfig == null) {
            // Try to read the packaged file if it is there
            try {
                // Reached only when there is no usable saved configuration.
                InputStream is = context.getAssets().open("config.json");
                // Check that its configuration version is acceptable
                if (is != null)
                {
                    packagedConfig = getConfig(is);
                    if (packagedConfig != null && packagedConfig.getConfigurationVersion() < mMinConfigVersion) {
                        // An outdated packaged file is fatal. This unchecked exception is not
                        // caught here.
                        throw new UnsupportedOperationException("Packaged configuration is invalid");
                    }
                }
            } catch (IOException e) {
                // Thrown only when there is no usable saved copy and the asset cannot be opened.
                throw new FileNotFoundException("config.json file isn't packaged and not in assets");
            }
        }        

        Configuration newConfig;
        if (savedConfig != null) {
            // if our saved file exists and it is valid (we saved it last, should be good)
            newConfig = savedConfig;
        } else {
            newConfig = packagedConfig;
        }

        // Keep the previous configuration if none could be read
        if (newConfig != null)
        {
            // A null newConfig leaves the previous configuration in place. When fetch() returns
            // null, the server config from the file is kept.
            configuration = newConfig;
            ServerConfig sConfig = new ServerConfigFetcher(context).fetch();
            if (sConfig != null) {
                configuration.setServerConfig(sConfig);
            }
        }

    }
}
