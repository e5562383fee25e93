/*
 * Lets the user find a location by typed text or by the device's position, and save it. onCreate
 * builds the search services and a layout with a SearchInputView above a SearchResultsView.
 * onResume subscribes to the session manager, whose location fix starts a coordinate search while
 * no result is shown. Both kinds of search report to searchCallback, which stores lastResult and
 * rebuilds the list. Choosing a location saves it with units set, broadcasts a widget update, and
 * moves on through an EventBus2 event, sometimes after a notifications prompt. onPause cancels
 * searches and unsubscribes, and lastResult survives recreation as JSON.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.activity.ConfigSelectorActivity;
import com.rensavel.WeatherEyeAndroid.core.activity.RensavelActivity;
import com.rensavel.WeatherEyeAndroid.core.activity.UserInfoActivity;
import com.rensavel.WeatherEyeAndroid.core.common.AppSettings;
import com.rensavel.WeatherEyeAndroid.core.common.LocationFix;
import com.rensavel.WeatherEyeAndroid.core.common.LocationUpdateListener;
import com.rensavel.WeatherEyeAndroid.core.common.Logger;
import com.rensavel.WeatherEyeAndroid.core.common.SessionManager;
import com.rensavel.WeatherEyeAndroid.core.event.ActivityHost;
import com.rensavel.WeatherEyeAndroid.core.event.AnalyticsEvent;
import com.rensavel.WeatherEyeAndroid.core.event.EventBus2;
import com.rensavel.WeatherEyeAndroid.core.json.JsonUtils;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.core.model.SearchResult;
import com.rensavel.WeatherEyeAndroid.core.model.UserSettingModel;
import com.rensavel.WeatherEyeAndroid.core.region.RegionChecker;
import com.rensavel.WeatherEyeAndroid.core.service.ActivityLocationService;
import com.rensavel.WeatherEyeAndroid.core.service.CachedLocationService;
import com.rensavel.WeatherEyeAndroid.core.service.GeocodeService;
import com.rensavel.WeatherEyeAndroid.core.service.LocationLookupService;
import com.rensavel.WeatherEyeAndroid.core.service.LocationSearchService;
import com.rensavel.WeatherEyeAndroid.core.service.NetworkLocationService;
import com.rensavel.WeatherEyeAndroid.core.service.ResultCallback;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import com.rensavel.weathereyeandroid.core.setting.Temperature;
import com.rensavel.weathereyeandroid.core.setting.Unit;
import com.rensavel.WeatherEyeAndroid.phone.application.CustomApplication;
import com.rensavel.WeatherEyeAndroid.phone.helper.NotificationHelper;
import com.rensavel.WeatherEyeAndroid.phone.helper.SearchResultMatcher;
import com.rensavel.WeatherEyeAndroid.phone.ui.SearchInputListener;
import com.rensavel.WeatherEyeAndroid.phone.ui.SearchInputView;
import com.rensavel.WeatherEyeAndroid.phone.ui.SearchListItem;
import com.rensavel.WeatherEyeAndroid.phone.ui.SearchQueryListener;
import com.rensavel.WeatherEyeAndroid.phone.ui.SearchResultsView;

import java.util.HashSet;
import java.util.List;

public class SearchScreen extends RensavelActivity implements LocationUpdateListener, ActivityHost, SearchInputListener,SearchQueryListener {
	
	private IConfiguration configuration;
	private AppSettings appSettings;
	/**
	 * The session manager that supplies location fixes. It is non-null only from onResume to
	 * onPause, while this screen is registered as its listener.
	 */
	private SessionManager locationListener;
	private LocationFix locationData;
	private LocationSearchService searchService;
	
	private SearchResultsView resultsView;
	
	SearchInputView searchInput;
	
	/**
	 * The latest non-empty result, set by searchCallback or restored from saved state. While it is
	 * null, setLocationData starts a coordinate search.
	 */
	SearchResult lastResult;
	
	private List<LocationModel> savedLocations;
	/**
	 * Keys of group headers the user tapped, passed to SearchResultMatcher.buildItems on every
	 * rebuild. Because it is a set, tapping the same header again adds nothing new.
	 */
	private HashSet<String> addedLocationNames;
	
	Context context;
	/**
	 * The single dialog opened by showDialog or showMinCharactersDialog. While it is non-null, new
	 * requests are ignored; its OK button and onPause clear it.
	 */
	AlertDialog dialog;
	
	private String redirectScreen;
	
	private boolean addFromSplash;
	
	/**
	 * Handles returned by searchService for the running text and coordinate searches, used to
	 * cancel them. Each is null when no search of that kind is pending.
	 */
	private String pendingQuery;
	private String pendingCoordinates;
	
	/**
	 * Counts error dialogs counted by searchCallback. Nothing in this class resets it, so after
	 * the first counted error, any error arriving while the input is active is ignored.
	 */
	int errorCount= 0;
	
	/**
	 * A single callback serves both text and coordinate searches, so either kind of result
	 * replaces lastResult the same way.
	 */
	private ResultCallback<SearchResult> searchCallback = new SearchScreen$1(this, this);
	
	/**
	 * Shows at most one dialog: if dialog is already set, the call does nothing. Exceptions while
	 * building or showing are caught and dropped.
	 */
	final void showDialog(Context context, int titleid, int iconId, int messageId){
		if(dialog == null){
			try{
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setCancelable(false);
				builder.setTitle(titleid);
				builder.setIcon(iconId);
				builder.setMessage(messageId);

				builder.setNeutralButton("OK", new SearchScreen$4(this));

				dialog = builder.create();
				dialog.show();	
			}catch(Exception ex){
				
			}
		}
	}
	
	/**
	 * This prompt is not kept in dialog, so the one-dialog check does not apply to it and onPause
	 * does not dismiss it. Each button dismisses it and continues through openNextScreen.
	 */
	private void showNotificationPrompt(final LocationModel loc){
		try{
				  new AlertDialog.Builder(getContext())
				   .setTitle(2131296655)
				   .setMessage(2131296611)
				   .setCancelable(false)
				   .setPositiveButton(2131296464, new SearchScreen$6(this, loc))
				   .setNegativeButton(2131296564, new SearchScreen$5(this, loc))
				   .create().show();
		}catch(Exception ex){
			
		}
	}
	
	/**
	 * The location goes in as JSON under "LocationModel", plus RedirectScreen when one was passed
	 * in. A caller's params bundle is written to directly, not copied.
	 */
	final void openNextScreen(String eventName, LocationModel model, Bundle params){
		 AnalyticsEvent event = new AnalyticsEvent(this, eventName);
		 Bundle data = params;
		 if(data == null)
			 data = new Bundle();
		 
		 data.putString("LocationModel", JsonUtils.toJson(model));
		 if(redirectScreen != null)
			 data.putString("RedirectScreen", redirectScreen);
		 
		 event.setData(data);
	     EventBus2.post(event);
	}
	

	/**
	 * User settings marked as applied to all locations take priority. Otherwise the region
	 * decides: an imperial region gives Fahrenheit and Imperial. Example: no user settings and a
	 * non-imperial region gives Celcius and Metric.
	 */
	private void applyUnits(LocationModel model){
		RensavelApplication app = (RensavelApplication)context.getApplicationContext();
		UserSettingModel userSettingModel = app.getUupProvider().getUserSettings();
		if(userSettingModel != null && userSettingModel.isSettingsAppliedToAll()){
			model.setPreferredTempUnit(userSettingModel.getTemperatureUnit());
			model.setPreferredSystemUnit(userSettingModel.getSystemUnit());
		}else{
			if(RegionChecker.usesImperialUnits(context)){
				model.setPreferredTempUnit(Temperature.Fahrenheit);
				model.setPreferredSystemUnit(Unit.Imperial);
			}else{
				model.setPreferredTempUnit(Temperature.Celcius);  
				model.setPreferredSystemUnit(Unit.Metric);
			}
		}	
	}
    
    /**
     * Cancels using the handle from searchByCoordinates, then clears it, so a second call does
     * nothing.
     */
    private void cancelCoordinateSearch(){
    	if(pendingCoordinates != null){
    		searchService.cancel(pendingCoordinates);
    		pendingCoordinates = null;
    	}
    }
    
    private void cancelTextSearch(){
    	if(pendingQuery != null){
    		searchService.cancel(pendingQuery);
    		pendingQuery = null;
    	}
    }

	@Override
	public void close() {
		finish();
	}

	@Override
	public void setArguments(Bundle args) {
		
	}
	
	/**
	 * A coordinate search starts only while no result is shown, so a fix arriving after results
	 * exist does not replace them.
	 */
	@Override
	public void setLocationData(LocationFix locationData) {
		this.locationData = locationData;
		if(this.locationData != null && lastResult == null)
			requestLocationSearch();
	}
	
	/**
	 * locationKey names either a group header or a location in lastResult. A header is recorded
	 * and the list is rebuilt; a location is saved and the flow moves on. An unmatched key does
	 * nothing.
	 */
	@Override
	public void onSearch(String locationKey) {
		List<List<LocationModel>> list = null;
		if(lastResult != null)
			list = lastResult.getLocations();
		
		if(SearchResultMatcher.isGroupHeader(list, locationKey)){
			addedLocationNames.add(locationKey);
			refreshResults();	
		}else{
			LocationModel loc = SearchResultMatcher.findLocation(list, locationKey);
			if(loc != null){			
				applyUnits(loc);
				
				// Holds 0 if nothing was saved before and 1 otherwise. Example: with empty
				// settings it is 0, so saving the first location skips the helper refresh.
				int numberOfLocationsAlreadySaved = appSettings.isEmpty() ? 0 : 1;
				appSettings.addLocation(loc);
				
				if(numberOfLocationsAlreadySaved != 0){	
					CustomApplication app = (CustomApplication)context.getApplicationContext();
					app.getHelper().refresh();
				}
				
				// When the prompt appears, its buttons decide the next screen. Otherwise the
				// notification location update is queued and the selection event is posted at
				// once.
				if(NotificationHelper.shouldShowPrompt(context, false)){
					showNotificationPrompt(loc);
				}else{
					new Handler().post(new SearchScreen$2(this, loc));
					
					openNextScreen("SearchResultSelected", loc, null);
				}	
				
				// The widget update is broadcast in both branches, right after the location is
				// saved.
				sendBroadcast(new Intent("com.rensavel.WeatherEyeAndroid.phone.widget.WidgetProvider.ACTION_LOCATION_UPDATE"));
			}
		}
	}

	@Override
	public String getScreenName() {
		
		return SearchScreen.class.getSimpleName();
	}
	
	/**
	 * Every new query first cancels the pending text search, and a null key does nothing more.
	 * Keys starting with "%23" are never searched. They are compared, ignoring case, against three
	 * command strings that toggle debug logging or open the user settings or config selector
	 * screens. Any other such key does nothing.
	 */
	@Override
	public void onQuery(String locationKey) {	
		cancelTextSearch();
		if(locationKey != null){
			if(locationKey.startsWith("%23")){
				if("%23PLEASEFILLMYLIFEWITHLOGS".equalsIgnoreCase(locationKey)){
					Logger logger = Logger.getInstance();
					logger.toggleDebugMode();
					Toast.makeText(context, "Debug mode turned " + (logger.isDebugMode() ? "on" : "off"), Toast.LENGTH_SHORT).show();
				}
				else if("%23PLEASESHOWUSERSETTINGS".equalsIgnoreCase(locationKey)){
					Intent intent = new Intent (context, UserInfoActivity.class);
		            startActivity(intent);
				}
				else if("%23PLEASESHOWCONFIGSETTINGS".equalsIgnoreCase(locationKey)){
					Intent intent = new Intent (context, ConfigSelectorActivity.class);
		            startActivity(intent);
				}
				
			}else
				pendingQuery = searchService.search(locationKey, searchCallback);		
		}	
	}
	
	@Override
	public Context getContext() {	
		return this;
	}
	
	public RelativeLayout.LayoutParams createTopParams(){
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);		
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		return params;
	}
	
	/**
	 * Places the results below the input view by its id, so that id must be set before this is
	 * called, as onCreate does.
	 */
	public RelativeLayout.LayoutParams createBottomParams(){
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);		
		params.addRule(RelativeLayout.BELOW, searchInput.getView().getId());
		return params;
	}
	
	/**
	 * Rebuilds the items from lastResult, the saved locations and the tapped headers. It does
	 * nothing while lastResult or its locations are null.
	 */
	protected void refreshResults(){		
		List<List<LocationModel>> locations = null;
		if(lastResult != null)
			locations = lastResult.getLocations();
		
		if(locations != null){
			List<SearchListItem> list = SearchResultMatcher.buildItems(context, locations, savedLocations, addedLocationNames);
			resultsView.setItems(list);
		}	
	}
	
	@Override
	public void requestLocationSearch() {	
		// Needs a fix that has a location. The previous pending coordinate search is cancelled
		// before the new handle is stored.
		if(locationData != null && locationData.location != null) {
			
			double lat = locationData.location.getLatitude();
			double lng = locationData.location.getLongitude();
			
			cancelCoordinateSearch();
			pendingCoordinates = searchService.searchByCoordinates(lat, lng, searchCallback);
		}
	}
	
	@Override
	public void openWeatherOverview() {
		AnalyticsEvent event = new AnalyticsEvent(SearchScreen.this, "WeatherOverviewClicked");
		
		EventBus2.post(event);
		
	}
	
	@Override
	public void showMinCharactersDialog() {
		if(dialog == null){
			Resources resources = this.context.getResources();
			try{
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setCancelable(false);
				builder.setTitle(2131296588);
				builder.setIcon(android.R.drawable.ic_dialog_alert);

				// The message puts the configured minimum between two strings. For example, a
				// minimum of 3 gives the first string, then " 3 ", then the second string.
				String message = resources.getString(2131296586) + " " + configuration.getMinInputCharacters() + " "  + resources.getString(2131296587);
				
				builder.setMessage(message);

				builder.setNeutralButton("OK", new SearchScreen$3(this));

				dialog = builder.create();
				dialog.show();				
			}catch(Exception ex){
				
			}
		}
	}
	
	/**
	 * Does not call super, so back never finishes this activity directly; it only posts a
	 * "BackPressed" event.
	 */
	@Override
	public void onBackPressed() {
		AnalyticsEvent event = new AnalyticsEvent(SearchScreen.this, "BackPressed");
		EventBus2.post(event);
	}
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// context is set first because the services, views, dialogs and applyUnits all read it.
    	context = this;
    	
    	RensavelApplication application = (RensavelApplication)context.getApplicationContext();
    	configuration = application.getConfigurationManager().getConfiguration();
    	appSettings = application.getLocationService();
    	
    	addedLocationNames = new HashSet<String>();
    	
    	NetworkLocationService nls = new NetworkLocationService(context, configuration);
    	CachedLocationService cache = new CachedLocationService(context, configuration);
    	GeocodeService geocode = new GeocodeService(context, configuration);
    	ActivityLocationService alocService = new ActivityLocationService(this, configuration);
    	LocationLookupService lls = new LocationLookupService(context, configuration);
    	searchService = new LocationSearchService(context, nls, cache, geocode, alocService, lls);
    	
    	// The input view receives the configured minimum character count. Both views get ids so
    	// createBottomParams can place the results below the input.
    	searchInput = new SearchInputView(context, this, 2130903187, configuration.getMinInputCharacters());
    	searchInput.getView().setId(2131689525);
    	resultsView = new SearchResultsView(context, this, 2130903188, 3);
    	resultsView.getView().setId(2131689526);
    	RelativeLayout.LayoutParams fillParentLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
 
 	    RelativeLayout rl = new RelativeLayout(context);
 	    rl.addView(searchInput.getView(), createTopParams());
 	    rl.addView(resultsView.getView(), createBottomParams());
 	    
    	requestWindowFeature(Window.FEATURE_NO_TITLE);      			
        setContentView(rl, fillParentLayout);
        
        registerView(searchInput);
        registerView(resultsView);
       	
       	super.onCreate(savedInstanceState);    
   		
   		Bundle bundle = getIntent().getExtras();
   		// Without extras there is no redirect screen to pass on, and addFromSplash is false.
   		if(bundle != null){
   			redirectScreen = bundle.getString("RedirectScreen", null);
   			addFromSplash = bundle.getBoolean("AddLocationFromSplashScreen", false);
   		}
   		else{
   			redirectScreen = null;
   			addFromSplash = false;
   		}
    }
    
    @Override
    protected void onPause() {
    	
    	// Dismissing and clearing the shared dialog lets a new one open after resume.
    	// Unsubscribing stops fixes from arriving while paused.
    	if(dialog != null){
    		dialog.dismiss();
    		dialog = null;
    	}
    	
    	if(locationListener != null)
    	{
    		locationListener.removeListener(this);	
    		locationListener = null;
    	}
    	
    	super.onPause();
		
    	// Both pending searches are cancelled and their handles cleared.
    	cancelCoordinateSearch();
    	cancelTextSearch();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	// Restores the saved result from JSON and redraws it. With no saved key, lastResult keeps
    	// its current value.
    	if(savedInstanceState.containsKey("LAST_SEARCH_KEY")){
    		lastResult = JsonUtils.fromJson(savedInstanceState.getString("LAST_SEARCH_KEY"), SearchResult.class);			
    		refreshResults();
    	}
    	
    	super.onRestoreInstanceState(savedInstanceState);
    }
    
    @Override
    protected void onResume() {
    	// The saved locations are reread on each resume before the redraw, so the list is built
    	// from the current saved set.
    	savedLocations = appSettings.getLocations();
    	
    	if(lastResult != null)
    		refreshResults();
    	
    	// Gets the session manager again after onPause cleared it, then subscribes. Its current
    	// fix goes straight to setLocationData, which may start a coordinate search.
    	if(locationListener == null)
    	{
    		RensavelApplication application = (RensavelApplication)context.getApplicationContext();
    		locationListener =  application.getSessionManager();
    	}
    	
    	locationListener.addListener(this);
    	setLocationData(locationListener.getLocationData());

    	super.onResume();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	// Only a non-null lastResult is saved, as JSON under the same key that
    	// onRestoreInstanceState reads.
    	if(lastResult != null)
    		outState.putString("LAST_SEARCH_KEY", JsonUtils.toJson(lastResult));
    	
    	super.onSaveInstanceState(outState);
    }
}
