/*
 * Refreshes the configuration off the main thread. The constructor wires a ConfigurationUpdater
 * from the app's current configuration, a URL builder, a validator, the app setting and a
 * ConfigurationSource. It registers itself as the callback. doInBackground runs the update, and
 * updateConfiguration reloads the in-memory copy through the configuration manager.
 */
package com.rensavel.weathereyeandroid.core.setting;

import android.os.AsyncTask;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.provider.ConfigurationSource;

import java.io.FileNotFoundException;

public class AsyncConfigurationUpdateTask extends AsyncTask<Void, Void, Void> implements IConfigurationUpdated{

    private RensavelApplication context;
    private Configuration configuration;
    private ConfigurationUpdater configurationUpdater;


    public AsyncConfigurationUpdateTask(RensavelApplication context) {
        this.context = context;
        // The configuration is captured once here. The URL builder and validator both use the name
        // and version current at construction.
        this.configuration = context.getConfigurationManager().getConfiguration();
        this.configurationUpdater = new ConfigurationUpdater(
                configuration,
                new ConfigUrlBuilder(context, configuration),
				new ConfigurationValidator(
						configuration.getApplicationName(),
						configuration.getConfigurationVersion(),
						Configuration.class),
                context.getSettingManager().getSetting(),
                new ConfigurationSource(context),
                // IConfigurationUpdated - when an update has occurred, it will refresh
                // the in-memory configuration
                this
        );
    }

    @Override
    protected Void doInBackground(Void... voids) {
        configurationUpdater.update(context);
        // The result is always null.
        return null;
    }

    @Override
    public void updateConfiguration(){
        // method overridden for interface IConfigurationUpdated
        // refresh the in-memory configuration
        try {
            // A FileNotFoundException from the reload goes to reportException and is not rethrown.
            context.getConfigurationManager().updateConfiguration();
        } catch (FileNotFoundException e) {
            context.reportException(e);
        }
    }
}
