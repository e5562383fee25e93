/*
 * Lets a user pick the app framework, search, Uup and Uup web API endpoints from fixed lists in
 * four spinners, then saves the choice and applies it to the running configuration. On creation
 * each spinner is bound to its array through an ArrayAdapter. Each is then preselected from the
 * config saved by ServerConfigFetcher or, when nothing is saved, from the application's current
 * configuration. Submit merges the four selections with the map, thumbnail, fuse-images and
 * search-tracking values from the current configuration, then saves the result and replaces the
 * live server config. A change of Uup web API server logs the account out first.
 */
package com.rensavel.WeatherEyeAndroid.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.R;
import com.rensavel.WeatherEyeAndroid.core.provider.ServerConfigFetcher;
import com.rensavel.weathereyeandroid.core.setting.Configuration;
import com.rensavel.weathereyeandroid.core.setting.ServerConfig;

public class ConfigSelectorActivity extends Activity {

	protected Spinner appFrameworkSpinner;

	protected Spinner searchServerSpinner;
	
	protected Spinner uupServerSpinner;
	
	protected Spinner uupWebApiSpinner;

	/**
	 * Entries shown in the app framework spinner. Adapter position equals array index, and index 0
	 * is the fallback selection.
	 */
	private static String[] APP_FRAMEWORK_SERVERS = new String[]{
			"http://appframework.wxnet.example/api", 
			"http://framework-qa.dqs.wxnet.example/api", 
			"http://framework-stg.dqs.wxnet.example/api", 
			"http://framework-qa02.dqs.wxnet.example/api", 
			"http://framework-qa03.dqs.wxnet.example/api", 
			"http://appfwgw-stg01.example/api", 
			"http://appfwgw-qa01.example/api",
			"http://appfwgw-qa02.example/api",
			"http://appfwgw-qa03.example/api",
			"http://dev.wxnet.example/devapi2"};
	
	/**
	 * Entries for the search server spinner; index 0 is its fallback.
	 */
	private static String[] SEARCH_SERVERS = new String[]{
		"http://search.wxnet.example/api", 
		"http://search-qa.wxnet.example/api",
		"http://search-stg.wxnet.example/api"};
	
	/**
	 * Entries for the Uup server spinner; index 0 is its fallback.
	 */
	private static String[] UUP_SERVERS = new String[]{
		"https://appframework.wxnet.example/api", 
		"https://framework-qa.dqs.wxnet.example/api",
		"https://framework-stg.dqs.wxnet.example/api",
		"https://framework-qa02.dqs.wxnet.example/api",
		"http://dev.wxnet.example/devapi2"};
	
	/**
	 * Entries for the Uup web API spinner; a change here on submit triggers logout.
	 */
	private static String[] UUP_WEB_API_SERVERS = new String[] {
		"https://uup.wxnet.example/UUPWebAPI",
		"https://uup-stg.wxnet.example/UUPWebAPI",
		"http://uup-qa.dqs.wxnet.example/UUPWebAPI",
		"http://uup11.testdev.wxnet.example/UUPWebAPI"
	};

	/**
	 * Loads and saves the chosen ServerConfig. It is read once in onCreate and again on each
	 * submit.
	 */
	protected ServerConfigFetcher serverConfigStore;

	protected ArrayAdapter<String> appFrameworkAdapter;
	protected ArrayAdapter<String> searchServerAdapter;
	protected ArrayAdapter<String> uupServerAdapter;
	protected ArrayAdapter<String> uupWebApiAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {			
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.config_selector_layout);

		serverConfigStore = new ServerConfigFetcher(this);

		appFrameworkSpinner = (Spinner) findViewById(R.id.app_framework_spinner);
		appFrameworkAdapter = new ArrayAdapter<String>(this,  android.R.layout.simple_spinner_item, APP_FRAMEWORK_SERVERS);
		appFrameworkSpinner.setAdapter(appFrameworkAdapter);
		
		searchServerSpinner = (Spinner) findViewById(R.id.search_server_spinner);
		searchServerAdapter = new ArrayAdapter<String>(this,  android.R.layout.simple_spinner_item, SEARCH_SERVERS);
		searchServerSpinner.setAdapter(searchServerAdapter);
		
		uupServerSpinner = (Spinner) findViewById(R.id.uup_server_spinner);
		uupServerAdapter = new ArrayAdapter<String>(this,  android.R.layout.simple_spinner_item, UUP_SERVERS);
		uupServerSpinner.setAdapter(uupServerAdapter);
		
		uupWebApiSpinner = (Spinner) findViewById(R.id.uup_webapi_spinner);
		uupWebApiAdapter = new ArrayAdapter<String>(this,  android.R.layout.simple_spinner_item, UUP_WEB_API_SERVERS);
		uupWebApiSpinner.setAdapter(uupWebApiAdapter);

		// load the config 
		ServerConfig savedServerConfig = serverConfigStore.load();
		// A null result means no selection was ever saved, so the else branch presets the spinners
		// from the running configuration instead.
		if (savedServerConfig != null) {

			// getPosition returns -1 when the saved URL is not in this list, and the spinner then
			// falls back to the first entry. For example, a URL no longer in the array selects
			// index 0.
			int defaultPosition = appFrameworkAdapter.getPosition(savedServerConfig.getAppFrameworkServer());
			appFrameworkSpinner.setSelection(defaultPosition == -1 ? 0 : defaultPosition);

			defaultPosition = searchServerAdapter.getPosition(savedServerConfig.getSearchServer());
			searchServerSpinner.setSelection(defaultPosition == -1 ? 0 : defaultPosition);
			
			defaultPosition = uupServerAdapter.getPosition(savedServerConfig.getUupServer());
			uupServerSpinner.setSelection(defaultPosition == -1 ? 0 : defaultPosition);
			
			defaultPosition = uupWebApiAdapter.getPosition(savedServerConfig.getUupWebApiServer());
			uupWebApiSpinner.setSelection(defaultPosition == -1 ? 0 : defaultPosition);
		} else {
			// The cast relies on this app's manifest declaring RensavelApplication, or a subclass,
			// as its application class.
			RensavelApplication app = (RensavelApplication) getApplicationContext();
			ServerConfig defaultServerConfig = app.getConfigurationManager().getConfiguration().getServerConfig();

			int defaultPosition = appFrameworkAdapter.getPosition(defaultServerConfig.getAppFrameworkServer());
			appFrameworkSpinner.setSelection(defaultPosition == -1 ? 0 : defaultPosition);

			defaultPosition = searchServerAdapter.getPosition(defaultServerConfig.getSearchServer());
			searchServerSpinner.setSelection(defaultPosition == -1 ? 0 : defaultPosition);
			
			defaultPosition = uupServerAdapter.getPosition(defaultServerConfig.getUupServer());
			uupServerSpinner.setSelection(defaultPosition == -1 ? 0 : defaultPosition);
			
			defaultPosition = uupWebApiAdapter.getPosition(defaultServerConfig.getUupWebApiServer());
			uupWebApiSpinner.setSelection(defaultPosition == -1 ? 0 : defaultPosition);
		}

		findViewById (R.id.btn_exit).setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		/* Submit Button */
		findViewById (R.id.btn_submit).setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RensavelApplication app = (RensavelApplication)getApplicationContext();
				Configuration configuration = app.getConfigurationManager().getConfiguration();
				
				// Starts from the saved config when one exists, so stored fields not set below
				// keep their values.
				ServerConfig config = serverConfigStore.load();
				if(config == null)
					config = new ServerConfig();
				// The previous web API server comes from the saved config, or from the live
				// configuration when none was saved. On a first submit it is therefore compared
				// against the default.
				String currentUupWebApiServer = config.getUupWebApiServer();
				if(currentUupWebApiServer == null)
					currentUupWebApiServer = configuration.getServerConfig().getUupWebApiServer();
				// Only a change of web API server, ignoring case, calls logout(false); the other
				// three spinners never trigger it.
				if (!currentUupWebApiServer.equalsIgnoreCase((String)uupWebApiSpinner.getSelectedItem()))
					app.getAccountManager().logout(false);
					
				config.setAppFrameworkServer((String)appFrameworkSpinner.getSelectedItem());				
				config.setSearchServer((String)searchServerSpinner.getSelectedItem());
				config.setUupServer((String)uupServerSpinner.getSelectedItem());
				config.setUupWebApiServer((String)uupWebApiSpinner.getSelectedItem());
				// These four values have no spinner here, so they are copied from the running
				// configuration.
				config.setMapApi(configuration.getServerConfig().getMapApi());
				config.setThumbnailServer(configuration.getServerConfig().getThumbnailServer());
				config.setFuseImages(configuration.getServerConfig().getFuseImages());
				config.setSearchTrackingServer(configuration.getServerConfig().getSearchTrackingServer());

				// Persisted first, then set on the in-memory configuration, so the stored and live
				// settings both hold the new servers.
				serverConfigStore.save (config);
				
				configuration.setServerConfig(config);

				finish();				
			}
		});
	}   
}
