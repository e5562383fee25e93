/*
 * Acts as the process-wide service container. Each getter creates its collaborator on first call,
 * caches it in a field and returns that same instance afterwards. Several getters build on others:
 * the weather repository and the configuration repository both read the configuration from
 * getConfigurationManager, and the location profile manager loads three bundled JSON profiles when
 * it is created. onCreate initialises ServiceLocator with that configuration and then creates the
 * push manager, so configuration loading happens at startup. The three protected factory hooks
 * return null or zero here and can be overridden in a subclass to supply an error handler, a build
 * type and a crash reporter.
 */
package com.rensavel.WeatherEyeAndroid.core;

import android.app.Application;

import com.rensavel.WeatherEyeAndroid.core.json.JsonUtils;
import com.rensavel.WeatherEyeAndroid.core.cnp.CnpAccountManager;
import com.rensavel.WeatherEyeAndroid.core.cnp.CnpApi;
import com.rensavel.WeatherEyeAndroid.core.cnp.CnpApiClient;
import com.rensavel.WeatherEyeAndroid.core.handler.ErrorHandler;
import com.rensavel.WeatherEyeAndroid.core.handler.ModelStore;
import com.rensavel.WeatherEyeAndroid.core.manager.AppSettings;
import com.rensavel.WeatherEyeAndroid.core.manager.LocationController;
import com.rensavel.WeatherEyeAndroid.core.manager.Logger;
import com.rensavel.WeatherEyeAndroid.core.manager.SessionManager;
import com.rensavel.WeatherEyeAndroid.core.manager.LocationProfileManager;
import com.rensavel.WeatherEyeAndroid.core.manager.TokenListener;
import com.rensavel.WeatherEyeAndroid.core.manager.TokenManager;
import com.rensavel.WeatherEyeAndroid.core.manager.repository.ConfigurationRepository;
import com.rensavel.WeatherEyeAndroid.core.provider.ActivityRef;
import com.rensavel.WeatherEyeAndroid.core.provider.DeviceLocationProvider;
import com.rensavel.WeatherEyeAndroid.core.provider.LocationProvider;
import com.rensavel.WeatherEyeAndroid.core.provider.PreferenceStore;
import com.rensavel.WeatherEyeAndroid.core.provider.SettingsRepository;
import com.rensavel.WeatherEyeAndroid.core.provider.SharedPreferenceStore;
import com.rensavel.WeatherEyeAndroid.core.analytics.PushManager;
import com.rensavel.WeatherEyeAndroid.core.model.LocationProfileModel;
import com.rensavel.WeatherEyeAndroid.core.util.FileManager;
import app.time.StringUtils2;
import com.rensavel.WeatherEyeAndroid.core.service.BackgroundService;
import com.rensavel.WeatherEyeAndroid.core.service.ServiceLocator;
import com.rensavel.weathereyeandroid.core.setting.ConfigurationManager;
import com.rensavel.weathereyeandroid.core.setting.SettingManager;

import java.io.IOException;

public class RensavelApplication extends Application {
	
	/**
	 * Base implementation returns null, and that value is passed straight into the
	 * LocationProfileManager constructor.
	 */
	protected ErrorHandler createErrorHandler() {
		return null;
	}
	
	/**
	 * Build type handed to both ConfigurationManager and LocationProfileManager; this base class
	 * reports 0.
	 */
	protected int getBuildType() {
		return 0;
	}
	
	/**
	 * Crash reporter given to BackgroundService on its first creation; null in this base class.
	 */
	protected ModelStore createCrashReporter() {
		return null;
	}
	
	private PreferenceStore preferenceStore;
	private FileManager fileManager;
	private LocationProfileManager locationProfileManager;
	/**
	 * Holds the LocationController returned by getWeatherRepository, despite the field name.
	 */
	private LocationController weatherRepository;
	private CnpApi cnpApi;
	private SessionManager sessionManager;
	private SettingManager settingManager;
	/**
	 * Holds the AppSettings instance built by getLocationService.
	 */
	private AppSettings locationService;
	private ConfigurationManager configurationManager;
	private ConfigurationRepository weatherDataManager;
	private LocationProvider locationProvider;
	private SettingsRepository uupProvider;
	private PushManager pushManager;
	private TokenManager tokenManager;
	private CnpAccountManager accountManager;
	private BackgroundService backgroundService;

	/**
	 * Passes exitApp as true, so handleException logs the error and rethrows, and this method
	 * never returns normally.
	 */
	public void reportException(Throwable ex) {
		handleException(ex, true);
	}

	/**
	 * With exitApp true the throwable is logged as an error and rethrown. With false it is only
	 * logged as a warning, and the caller carries on.
	 */
	public void handleException(Throwable ex, boolean exitApp) {		
		if (exitApp) {
			Logger.getInstance().error("Unhandled Exception", ex);
			// Unchecked exceptions are rethrown as they are, keeping their type and stack. Checked
			// throwables are wrapped in RuntimeException because this method declares no throws
			// clause.
			if(ex instanceof RuntimeException)
				throw (RuntimeException)ex;
			else
				throw new RuntimeException(ex);
		}
		else {
			Logger.getInstance().warn("Warning", ex);
		}
	}

	public FileManager getFileManager() {
		// Created once and reused, so every later call returns the same FileManager.
		if (fileManager == null) {
			fileManager = new FileManager(this);
		}
		
		return fileManager;
	}

	public LocationProfileManager getLocationProfileManager() {
		if (locationProfileManager == null) {
			// The manager is stored in the field before the defaults are read, so it is still
			// cached and returned if reading the assets fails.
			locationProfileManager = new LocationProfileManager(this, createErrorHandler(), ServiceLocator.getInstance());
			
			// load the default profiles bundled in the assets
			try
			{
				// Reads the whole asset as UTF-8 text, passing 1024*8 = 8192 as the size argument.
				// A null result skips this profile.
				String data = StringUtils2.readStream(getAssets().open("defaultProfile.json"), "UTF-8", 1024*8);
				if(data != null)
				{
					LocationProfileModel profile = JsonUtils.fromJson(data, LocationProfileModel.class);
					locationProfileManager.setDefaultProfile(profile);
				}
				
				// Same read-and-parse sequence for the Canadian default profile.
				data = StringUtils2.readStream(getAssets().open("defaultCanadianProfile.json"), "UTF-8", 1024*8);
				if(data != null)
				{
					LocationProfileModel profile = JsonUtils.fromJson(data, LocationProfileModel.class);
					locationProfileManager.setDefaultCanadianProfile(profile);
				}
				
				// Same again for the UK default profile.
				data = StringUtils2.readStream(getAssets().open("defaultUkProfile.json"), "UTF-8", 1024*8);
				if(data != null)
				{
					LocationProfileModel profile = JsonUtils.fromJson(data, LocationProfileModel.class);
					locationProfileManager.setDefaultUkProfile(profile);
				}
			}
			catch(IOException ex)
			{
				// The three reads share one try block, so an IOException from any of them, such as
				// a missing asset, skips the profiles after it and is only logged as a warning.
				handleException(ex, false);
			}
			
			// Sits outside the try block, so the build type is set whether or not the default
			// profiles loaded.
			locationProfileManager.setBuildType(getBuildType());
		}
		
		return locationProfileManager;
	}
	
	public LocationController getWeatherRepository() {
		if (weatherRepository == null) {
			// Builds the configuration manager and the profile manager first if they don't exist
			// yet, so this first call can trigger asset loading.
			weatherRepository = new LocationController(this, getConfigurationManager().getConfiguration(), getLocationProfileManager());
		}
		
		return weatherRepository;
	}

	public CnpApi getCnpApi()
	{
		if(cnpApi == null)
			cnpApi = new CnpApiClient(this);
		return cnpApi;
	}
	
	public SessionManager getSessionManager()
	{
		if (sessionManager == null)
			sessionManager = new SessionManager(this);
		return sessionManager;
	}
	
	public AppSettings getLocationService() {
		if (locationService == null) {
			// Each AppSettings gets its own new DeviceLocationProvider, separate from the one
			// cached by getLocationProvider.
			locationService = new AppSettings(this, new DeviceLocationProvider(this));
		}
		
		return locationService;
	}
	
	public ConfigurationManager getConfigurationManager() {
		if (configurationManager == null) {
			try {
				// If construction throws, reportException rethrows. The getter therefore either
				// returns a ConfigurationManager or propagates a RuntimeException.
				configurationManager = new ConfigurationManager(this, getBuildType());				
			} catch (Exception ex) {
				reportException(ex);
			}
		}
		
		return configurationManager;
	}
		
	public ConfigurationRepository getWeatherDataManager() {
		if (weatherDataManager == null) {
			weatherDataManager = new ConfigurationRepository(this, getConfigurationManager().getConfiguration());
		}
		
		return weatherDataManager;
	}
	
	public SettingManager getSettingManager() {
		if (settingManager == null) {
			settingManager = new SettingManager(this);
		}
		
		return settingManager;
	}

	public SettingsRepository getUupProvider() {
		if (uupProvider == null) {
			// ActivityRef serves as the SettingsRepository implementation.
			uupProvider = new ActivityRef(this);
		}
		
		return uupProvider;
	}


	public LocationProvider getLocationProvider() {
		if (locationProvider == null) {
			locationProvider = new DeviceLocationProvider(this);
		}
		
		return locationProvider;
	}
	
	public PushManager getPushManager() {
		if (pushManager == null) {
			pushManager = new PushManager(this);
		}
		
		return pushManager;
	}
	
	public TokenManager getTokenManager() {
		if (tokenManager == null) {
			// TokenManager calls this listener with a new token. The listener ignores the token
			// itself and asks the account manager, created on demand, to refresh the account.
			tokenManager = new TokenManager(this, new TokenListener() {

				@Override
				public void onAccountEvent(String newToken) {
					getAccountManager().refreshAccount();
				}
			});
		}
		
		return tokenManager;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// getConfigurationManager is evaluated here first, so a configuration failure surfaces
		// during application startup.
		ServiceLocator.initialize(this, getConfigurationManager().getConfiguration(), new ActivityRef(this));
		// Called only to create the PushManager at startup; the return value is discarded.
		getPushManager();
	}
	
	public CnpAccountManager getAccountManager()
	{
		if(accountManager == null)
			accountManager = new CnpAccountManager(this);
		return accountManager;
	}
	
	public BackgroundService getBackgroundService()
	{
		if(backgroundService == null)
			backgroundService = new BackgroundService(this, createCrashReporter());
		return backgroundService;
	}

	public PreferenceStore getPreferenceStore()
	{
		if(preferenceStore == null)
		{
			// SharedPreferenceStore is the PreferenceStore implementation used.
			preferenceStore = new SharedPreferenceStore(this);
		}
		return preferenceStore;
	}
}
