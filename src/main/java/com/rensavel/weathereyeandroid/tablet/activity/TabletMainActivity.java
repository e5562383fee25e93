/*
 * Hosts the tablet's main screen: a navigation drawer, a location-picker fragment in a custom
 * action bar, and one content fragment that is rebuilt for the current location and section.
 * Location data flows from the location service and the location store into selectLocation, which
 * updates the picker and the drawer and then asks the drawer for a section. The drawer reports the
 * chosen section back through onFragmentSelected, which replaces the content and restyles the
 * action bar. The current location, the current section and the first-navigation flag are saved in
 * onSaveInstanceState and read back on restore. The service subscription opened in onResume is
 * dropped in onPause.
 */
package com.rensavel.WeatherEyeAndroid.tablet.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.analytics.Analytics;
import com.rensavel.WeatherEyeAndroid.core.device.DeviceInfo;
import com.rensavel.WeatherEyeAndroid.core.location.LocationResult;
import com.rensavel.WeatherEyeAndroid.core.location.LocationResultListener;
import com.rensavel.WeatherEyeAndroid.core.location.LocationService;
import com.rensavel.WeatherEyeAndroid.core.location.LocationStatus;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.core.model.UserSettingModel;
import com.rensavel.WeatherEyeAndroid.core.notification.NotificationSupport;
import com.rensavel.weathereyeandroid.core.setting.Temperature;
import com.rensavel.weathereyeandroid.core.setting.Unit;
import com.rensavel.WeatherEyeAndroid.core.share.ScreenshotHelper;
import com.rensavel.WeatherEyeAndroid.core.share.ShareIntentBuilder;
import com.rensavel.WeatherEyeAndroid.core.store.LocationStore;
import com.rensavel.WeatherEyeAndroid.core.store.UserSettingStore;
import com.rensavel.WeatherEyeAndroid.tablet.R;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.BaseFragment;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.LocationManagerCallbacks;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.LocationManagerFragment;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.LocationProvider;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.MessageListener;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.NavigationDrawerCallbacks;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.NavigationDrawerFragment;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.NavigationSection;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.NotificationsPsaDialogFragment;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.SettingsDialogFragment;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.WarningDetailFragment;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.DrawerSlideListener;
import com.rensavel.WeatherEyeAndroid.tablet.util.DisplayHelper;
import com.rensavel.WeatherEyeAndroid.tablet.util.NotificationSettings;
import com.rensavel.WeatherEyeAndroid.tablet.util.ScreenHelper;

import java.util.List;

public class TabletMainActivity extends BaseActivity implements LocationResultListener<LocationResult>, LocationProvider, MessageListener, LocationManagerCallbacks, NavigationDrawerCallbacks, DrawerSlideListener {

	NavigationDrawerFragment drawerFragment;
	LocationManagerFragment locationManagerFragment;

	private LocationModel currentLocation;
	private LocationStore locationStore;
	private LocationService locationService;
	private NavigationSection currentFragmentType;
	private List<LocationModel> locations;
	private LocationResult locationResult;
	private View shareItem;
	private View refreshItem;
	private String twnapScheme;
	private String twnapHost;
	private ActionBar actionBar;
	private LocationModel startupLocation;
	private String placeCode;
	private String videoId;
	private String newsId;
	/**
	 * Read from the launch intent only on a fresh start, and cleared in onResume after it has been
	 * used once.
	 */
	private boolean openLocationManagerOnStartup;
	/**
	 * Lets the deep-link host in twnapHost drive only the first location selection; later
	 * selections fall back to the drawer's default section.
	 */
	private boolean isFirstNavigation = true;

	/**
	 * Maps a search code to a position in the given list, using the store's index. A missing or
	 * out-of-range index falls back to the last entry. For example, with three locations and an
	 * unknown code, the result is 2. An empty list gives -1, which the caller checks before
	 * indexing.
	 */
	private int findLocationIndex(String searchCode, List<LocationModel> locations) {
		int index = locationStore.indexOfSearchCode(searchCode);
		if (index < 0 || index >= locations.size())
			return locations.size() - 1;
		else
			return index;
	}

	private void setOverlayAlpha(float percent) {
		View overlay = findViewById(R.id.shadowed_overlay);
		overlay.setVisibility(View.VISIBLE);
		// The slide fraction is scaled to an alpha between 0 and 238. For example, a half-open
		// drawer at 0.5 gives 0.5 * 100 * 2.38 = 119.
		overlay.getBackground().setAlpha((int) (percent * 100.0 * 2.38));
	}
	
	/**
	 * Maps styling: hides the share button and swaps in the maps refresh icon. The picker is also
	 * switched into maps mode. Every view lookup is null-checked, so a custom layout without a
	 * button is tolerated.
	 */
	private void applyMapsActionBar(ActionBar actionBar) {
		if (actionBar != null) {
			drawerFragment.applyMapsStyle();
			actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_actionbar_background_maps));
			actionBar.setIcon(R.drawable.icon_global_logo);
			locationManagerFragment.setMapsMode(true);

			View locationFrame = actionBar.getCustomView().findViewById(2131230922);
			if (locationFrame != null)
				locationFrame.setVisibility(View.VISIBLE);

			ImageButton shareImageButton = (ImageButton) actionBar.getCustomView().findViewById(R.id.fragment_map_button_action_overflow);
			if (shareImageButton != null)
				shareImageButton.setVisibility(View.GONE);
			
			ImageButton refreshImageButton = (ImageButton) actionBar.getCustomView().findViewById(R.id.fragment_map_button_action_refresh);
			if (refreshImageButton != null) {
				refreshImageButton.setImageResource(R.drawable.icon_global_refresh_maps);
			}
		}
	}
	
	/**
	 * Centres the picker inside the action bar by anchoring it to the right with a margin equal to
	 * half the spare width. For example, a 1280 px screen and a 400 px picker give a right margin
	 * of (1280 - 400) / 2 = 440.
	 */
	private void centerCustomView(View view) {
		if (view != null) {
			int maxWidth = ScreenHelper.getScreenWidth(this);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
			int customWidth = DisplayHelper.getLocationsViewWidth(this);
			int sideWidth = (maxWidth - customWidth) / 2;
			params.width = customWidth;
			params.setMargins(0, 0, sideWidth, 0);
			view.setLayoutParams(params);
		}
	}
	
	/**
	 * Starts from the default styling and then also hides the share button.
	 */
	private void applyVideoActionBar(ActionBar actionBar) {
		applyDefaultActionBar(actionBar);
		
		if (actionBar != null) {
			ImageButton shareImageButton = (ImageButton) actionBar.getCustomView().findViewById(R.id.fragment_map_button_action_overflow);
			if (shareImageButton != null)
				shareImageButton.setVisibility(View.GONE);
		}
	}

	private void setCurrentFragmentType(NavigationSection type) {
		currentFragmentType = type;
	}

	/**
	 * Restores the transparent action bar, the decorated logo, the visible share icon and the
	 * standard refresh icon. It undoes everything applyMapsActionBar changed.
	 */
	private void applyDefaultActionBar(ActionBar actionBar) {
		if (actionBar != null) {
			drawerFragment.applyDefaultStyle();
			actionBar.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
			actionBar.setIcon(R.drawable.icon_global_logo_decorated);
			locationManagerFragment.setMapsMode(false);

			View locationFrame = actionBar.getCustomView().findViewById(2131230922);
			if (locationFrame != null)
				locationFrame.setVisibility(View.GONE);

			CheckBox checkBox = (CheckBox) actionBar.getCustomView().findViewById(R.id.fragment_map_config_checkbox_all_layers);
			if (checkBox != null) {
				// The box is unchecked before its listener is detached, so any listener still
				// attached sees this uncheck.
				checkBox.setChecked(false);
				checkBox.setOnCheckedChangeListener(null);
			}

			ImageButton imageButton = (ImageButton) actionBar.getCustomView().findViewById(R.id.fragment_map_button_action_overflow);
			if (imageButton != null) {
				imageButton.setVisibility(View.VISIBLE);
				imageButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_global_social_share));
			}
			
			ImageButton refreshImageButton = (ImageButton) actionBar.getCustomView().findViewById(R.id.fragment_map_button_action_refresh);
			if (refreshImageButton != null) {
				refreshImageButton.setImageResource(R.drawable.icon_global_refresh);
			}
		}
	}

	/**
	 * Acts only when the location actually changes, comparing search codes without regard to case.
	 * Reselecting the same location therefore does not reset the section.
	 */
	private void selectLocation(LocationModel locationModel) {
		if (currentLocation == null || !currentLocation.getSearchcode().equalsIgnoreCase(locationModel.getSearchcode())) {
			currentLocation = locationModel;
			locationManagerFragment.setSelectedLocation(locationModel);
			drawerFragment.setLocation(locationModel);
			// With a deep-link host, the first selection navigates to that host and clears the
			// flag. Every other selection goes to the drawer's default section.
			if (twnapHost != null && isFirstNavigation) {
				isFirstNavigation = false;
				drawerFragment.navigateToHost(twnapHost);
			} else {
				drawerFragment.selectDefaultSection();
			}
		}
	}

	private void setRefreshSelected(boolean selected) {
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			View refreshItem = actionBar.getCustomView().findViewById(R.id.fragment_map_button_action_refresh);
			if (refreshItem != null)
				refreshItem.setSelected(selected);
		}
	}

	/**
	 * Subscribing returns the service's current result straight away, as well as registering this
	 * activity for later results.
	 */
	private LocationResult getLocationStatus() {
		return locationService.subscribe(this);
	}

	private List<LocationModel> loadLocations() {
		return locationStore.getLocations();
	}

	/**
	 * Runs after any change of location, section or units, and on refresh. The previous fragment
	 * is told to release its content before it is replaced. The new fragment is built from
	 * getCurrentLocation and getCurrentFragmentType, so both must be set first.
	 */
	void replaceContentFragment() {
		hideErrorMessage();
		
		BaseFragment previousFragment = (BaseFragment)getFragmentManager().findFragmentById(R.id.warning_detail_container);
		if (previousFragment != null)
			previousFragment.releaseContent();

		BaseFragment warningFragment = WarningDetailFragment.newInstance(getCurrentLocation(), getCurrentFragmentType());
		getFragmentManager().beginTransaction().replace(R.id.warning_detail_container, warningFragment).commit();
	}

	/**
	 * Picks one of three action bar styles from the current section. Anything other than MAPS or
	 * VIDEO gets the default style.
	 */
	private void updateActionBarForFragment() {
		ActionBar actionBar = getActionBar();
		switch (getCurrentFragmentType()) {
		case MAPS:
			applyMapsActionBar(actionBar);
			break;
		case VIDEO:
			applyVideoActionBar(actionBar);
			break;
		default:
			applyDefaultActionBar(actionBar);
		}
	}

	private void sendFeedback() {
		List<Intent> shareIntents = ShareIntentBuilder.createIntents(this, new String[] { getString(R.string.tablet_feedback_to_address) }, getString(R.string.tablet_feedback_message) + ": " + DeviceInfo.getDeviceName(this) + ", " + DeviceInfo.getOsVersion() + ", " + DeviceInfo.getAppVersion());

		// The first intent becomes the chooser's main target and the rest are offered as extra
		// initial intents, so the builder must return at least one intent.
		Intent chooserIntent = Intent.createChooser(shareIntents.remove(0), getResources().getString(R.string.tablet_feedback_chooser));
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareIntents.toArray(new Parcelable[] {}));
		startActivity(chooserIntent);
	}

	/**
	 * The cache is cleared first so an earlier screenshot is not reused. The capture uses the root
	 * view of the drawer list. When the drawer has no view yet, the share intents are built with a
	 * null screenshot URI.
	 */
	void shareScreenshot() {
		ScreenshotHelper.clearCache(this);
		View rootView = getDrawerListRoot();
		Uri screenshotUri = rootView != null ? ScreenshotHelper.capture(this, rootView) : null;

		List<Intent> shareIntents = new ShareIntentBuilder(this, getTabletApplication().getConfigurationManager().getConfiguration()).build(screenshotUri);

		Intent chooserIntent = Intent.createChooser(shareIntents.remove(0), getResources().getString(R.string.tablet_share_chooser));
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareIntents.toArray(new Parcelable[] {}));
		startActivity(chooserIntent);
	}

	private View getDrawerListRoot() {
		if (drawerFragment != null && drawerFragment.getView() != null) {
			ListView drawerList = (ListView) drawerFragment.getView().findViewById(android.R.id.list);
			if (drawerList != null) {
				return drawerList.getRootView();
			}

		}
		return null;
	}
	
	private void showNotificationsPsa() {
		Intent intent = new Intent(this, NotificationsWelcomeActivity.class);
		intent.putExtra("isReminderPsa", true);
		// Request code 2 is handled in onActivityResult, which stores the notification choice.
		startActivityForResult(intent, 2);
	}

	// Callbacks

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		setOverlayAlpha(slideOffset);
	}

	@Override
	public void onLocationResult(LocationResult status) {
		// True only when location has just become available
		boolean locationServicesChanged = !((locationResult != null && locationResult.getStatus() == LocationStatus.Success) || (status.getStatus() != LocationStatus.Success));

		// In follow-me mode, disabled location services fall back to a saved location. A result
		// that carries a location moves the selection to it. Any other status leaves both
		// locationResult and the picker unchanged.
		if (currentLocation != null && currentLocation.isFollowMe()) {
			if (status.getStatus() == LocationStatus.Disabled || status.getStatus() == LocationStatus.SettingsDisabled) {
				locationResult = status;
				selectFallbackLocation(false);
				locationManagerFragment.setLocationResult(status);
			} else if (status.getLocation() != null) {
				locationResult = status;
				selectLocation(status.getLocation());
				locationManagerFragment.setLocationResult(status);
			}
		} else {
			// Outside follow-me mode, the selection jumps to the device location only at the
			// moment location first becomes available. Otherwise only the stored result and the
			// picker are updated.
			if (locationServicesChanged) {
				locationResult = status;
				selectLocation(status.getLocation());
				locationManagerFragment.setLocationResult(status);
			} else {
				locationResult = status;
				locationManagerFragment.setLocationResult(status);
			}
		}
	}

	@Override
	public void onLocationSelected(LocationModel locationModel) {
		selectLocation(locationModel);
		Analytics.logEvent("locations dropdown: access location", "locations dropdown: access location");
	}
	
	@Override
	public void onLocationMoved(LocationModel locationModel, int newPosition) {
		locationStore.moveLocation(locationModel, newPosition);
	}

	/**
	 * Applies a unit choice in one of three scopes. changeAll writes the units to the global
	 * settings, the follow-me settings and every saved location. A follow-me location changes only
	 * the follow-me units. Otherwise only the current location is updated, with the settings saved
	 * for the applied-to-all flag. In every case it then reloads the picker, rebuilds the content
	 * and notifies the widget.
	 */
	@Override
	public void onUnitsChanged(Temperature preferredTempUnit, Unit preferredSystemUnit, boolean changeAll) {
		UserSettingStore settingsStore = getTabletApplication().getUserSettingStore();
		LocationStore locationStore = getTabletApplication().getLocationStore();
		
		UserSettingModel userSettings = settingsStore.getUserSettings();
		
    	// Applied to the in-memory current location first, so the rebuilt content uses the new
    	// units in every branch.
    	currentLocation.setPreferredTempUnit(preferredTempUnit);
    	currentLocation.setPreferredSystemUnit(preferredSystemUnit);
    	userSettings.setSettingsAppliedToAll(changeAll);
    	
    	if (changeAll) {
    		userSettings.setTemperatureUnit(preferredTempUnit);
			userSettings.setSystemUnit(preferredSystemUnit);
			userSettings.setFollowMeTemperatureUnit(preferredTempUnit);
    		userSettings.setFollowMeSystemUnit(preferredSystemUnit);
    		    		
    		settingsStore.saveUserSettings(userSettings);
    		
    		List<LocationModel> locations = locationStore.getLocations();
    		for (LocationModel location : locations) {
    			location.setPreferredTempUnit(preferredTempUnit);
    			location.setPreferredSystemUnit(preferredSystemUnit);
        	}
    		locationStore.saveLocations(locations);
			
    	} else if (currentLocation.isFollowMe()) {
    		userSettings.setFollowMeTemperatureUnit(preferredTempUnit);
    		userSettings.setFollowMeSystemUnit(preferredSystemUnit);
    		
    		settingsStore.saveUserSettings(userSettings);
		} else {
			settingsStore.saveUserSettings(userSettings);
			locationStore.updateLocation(currentLocation);
		}
    	
        locationManagerFragment.setLocations(loadLocations());

        replaceContentFragment();
        
        sendBroadcast(new Intent("com.rensavel.WeatherEyeAndroid.tablet.widget.WeatherWidgetProvider.SETTINGS_CHANGED"));
	}
	
	@Override
	public void onFragmentSelected(NavigationSection type) {
		// Feedback and notifications open a chooser or a dialog without changing the current
		// section. Every other section is recorded first, because replaceContentFragment and
		// updateActionBarForFragment both read it.
		if (type == NavigationSection.FEEDBACK) {
			sendFeedback();
		} else if (type == NavigationSection.NOTIFICATIONS) {
			NotificationsPsaDialogFragment settingsDialogFragment = new NotificationsPsaDialogFragment();
			settingsDialogFragment.show(getFragmentManager(), "psa-settings-dialog");			
		} else {
			setCurrentFragmentType(type);
			replaceContentFragment();
			updateActionBarForFragment();
		}
	}

	@Override
	public void onFollowMeChanged(boolean followMeEnabled) {
		// Enabling follow-me tells the picker before the service. In both cases the widget is told
		// that its location source changed.
		if (followMeEnabled) {
			locationManagerFragment.onFollowMeEnabled();
			locationService.enableFollowMe();
			Analytics.logEvent("follow me: on", "follow me: on");
		} else {
			locationService.disableFollowMe();
			Analytics.logEvent("follow me: off", "follow me: off");
		}
		sendBroadcast(new Intent("com.rensavel.WeatherEyeAndroid.tablet.widget.WeatherWidgetProvider.ACTION_LOCATION_UPDATE"));
	}

	@Override
	public void onLocationDeleted(LocationModel locationModel) {
		locationStore.deleteLocation(locationModel);

		// Only when the deleted entry was the one shown does a new selection happen, through the
		// usual fallback order.
		if (locationModel != null && locationModel.getSearchcode().equalsIgnoreCase(currentLocation.getSearchcode())) {
			// If current location was deleted
			selectFallbackLocation(false);
		}
		
		sendBroadcast(new Intent("com.rensavel.WeatherEyeAndroid.tablet.widget.WeatherWidgetProvider.ACTION_LOCATION_UPDATE"));
	}

	@Override
	public void onPlaceCodeSelected(String placeCode) {
		selectProduct(placeCode);
	}

	// Public methods
	
	public void selectFallbackLocation(boolean finishIfNone) {
		List<LocationModel> locations = loadLocations();
		
		if (locationResult != null && locationResult.getStatus() == LocationStatus.Success) {
			selectLocation(locationResult.getLocation());
		} else {
			if (locations.size() > 0) {
				// Select first location
				selectLocation(locations.get(0));
			} else if (finishIfNone) {
				finish();
			} else {
				// No more locations, so ask user to select one
				currentLocation = null;
				onAddLocationRequested();
			}
		}
	}
	
	/**
	 * Reloads the saved locations and the latest location status and pushes both into the picker.
	 * It runs on create and on every resume.
	 */
	void refreshLocationData() {
		locations = loadLocations();
		locationResult = getLocationStatus();
		
		locationManagerFragment.setLocations(locations);
		locationManagerFragment.setLocationResult(locationResult);
	}

	@Override
	public void onDrawerClosed() {
		setRefreshSelected(false);
	}

	@Override
	public void onOverlayClosed() {
		setRefreshSelected(false);		
	}
	
	@Override
	public void onSettingsRequested() {
		SettingsDialogFragment settingsDialogFragment = new SettingsDialogFragment();
		// The dialog opens with the current location's units and reports back to onUnitsChanged
		// through this activity. It needs a current location.
		settingsDialogFragment.setUnits(getCurrentLocation().getPreferredTempUnit(), getCurrentLocation().getPreferredSystemUnit(), this);
		settingsDialogFragment.show(getFragmentManager(), "settings-dialog");
		Analytics.logEvent("left drawer: settings", "left drawer: settings");
	}
	
	@Override
	public void onLocationAccessRequested() {
		if (locationResult != null && locationResult.getStatus() == LocationStatus.Success) {
			selectLocation(locationResult.getLocation());
			Analytics.logEvent("locations dropdown: access location", "locations dropdown: access location");
		}
	}

	@Override
	public void onLocationServicesDisabled() {
		locationService.disableFollowMe();
	}

	@Override
	public void onAddLocationRequested() {
		Intent intent = new Intent(this, SearchActivity.class);
		// Request code 1 is handled in onActivityResult, which selects the newly added location.
		startActivityForResult(intent, 1);
		Analytics.logEvent("locations dropdown: add location", "locations dropdown: add location");
	}
	
	public LocationModel getCurrentLocation() {
		return currentLocation;
	}
	
	public NavigationSection getCurrentFragmentType() {
		return currentFragmentType;
	}

	public boolean closeDrawerIfOpen() {
		if (drawerFragment != null && drawerFragment.isDrawerOpen()) {
			drawerFragment.closeDrawer();
			return true;
		}
		return false;
	}

	public boolean closeLocationManagerIfOpen() {
		if (locationManagerFragment != null && locationManagerFragment.isOpen()) {
			locationManagerFragment.close();
			return true;
		}
		return false;
	}

	public String getLocationTitle() {
		// A single space is returned rather than an empty string when nothing is selected.
		return currentLocation != null ? DisplayHelper.getLocationTitle(currentLocation) : " ";
	}

	// Lifecycle methods

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1: // LocationPicker
			// After a search, the list is reloaded and the returned search code is selected; an
			// unknown code selects the last entry. The notifications prompt is then shown once if
			// notifications are supported and the prompt has not yet been recorded as shown.
			if (resultCode == RESULT_OK) {
				List<LocationModel> locations = loadLocations();
				locationManagerFragment.setLocations(locations);
				String searchCode = data.getStringExtra("searchCode");

				int i = findLocationIndex(searchCode, locations);
				if (i >= 0) {
					selectLocation(locations.get(i));
				}

				if (NotificationSupport.isAvailable((RensavelApplication) getApplicationContext(), false) && !((RensavelApplication) getApplicationContext()).getUserSettingStore().getUserSettings().isNotificationsActivationShown()){
					showNotificationsPsa();
				}				
			}
			break;
			
		case 2: // Notifications welcome				
			if (resultCode == RESULT_OK) {
				NotificationSettings.setNotificationsEnabled(this, data.getExtras().getBoolean(NotificationSettings.EXTRA_NOTIFICATIONS_ENABLED));
			}
			break;
			
		default:
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes an open drawer first, then an open picker. Then the content fragment gets a
		// chance to handle it. Only after that does a non-forecast section return to the default
		// section; from forecast, the default back behaviour runs.
		if (closeDrawerIfOpen() || closeLocationManagerIfOpen()) {
			return;
		}

		BaseFragment warningFragment = (BaseFragment)getFragmentManager().findFragmentById(R.id.warning_detail_container);
		if (warningFragment == null || !warningFragment.handleBackPressed()) {
			if (getCurrentFragmentType() != NavigationSection.FORECAST) {
				drawerFragment.selectDefaultSection();
			} else {
				super.onBackPressed();
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The action bar overlay feature is requested before super.onCreate and setContentView, as
		// window features must be requested before content is added.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

		locationStore = getTabletApplication().getLocationStore();
		locationService = getTabletApplication().getLocationService();

		super.onCreate(savedInstanceState);
		setContentView(R.layout.tablet_activity_main);

		// Deep-link and startup values come from the launch intent's extras; twnapHost is later
		// used by the first selectLocation.
		twnapScheme = getIntent().getExtras().getString("twnap-scheme");
		twnapHost = getIntent().getExtras().getString("twnap-host");
		placeCode = getIntent().getExtras().getString("placeCode");
		videoId = getIntent().getExtras().getString("videoId");
		newsId = getIntent().getExtras().getString("newsId");

		drawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer_container);
		drawerFragment.setUp(R.id.navigation_drawer_container, (DrawerLayout) findViewById(R.id.drawer_layout));

		actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setCustomView(R.layout.tablet_actionbar_custom);
			actionBar.setDisplayUseLogoEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setIcon(R.drawable.icon_global_logo_decorated);

			// The picker's frame is sized and centred before its fragment is looked up and wired.
			centerCustomView(actionBar.getCustomView().findViewById(R.id.locations_frame));
						
			locationManagerFragment = (LocationManagerFragment) getFragmentManager().findFragmentById(R.id.locations_frame);
			locationManagerFragment.setCallbacks(this);
			locationManagerFragment.setAnchorTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					drawerFragment.closeDrawer();
					return false;
				}
			});

			shareItem = actionBar.getCustomView().findViewById(R.id.fragment_map_button_action_overflow);
			shareItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					closeDrawerIfOpen();
					shareScreenshot();
					Analytics.logEvent("share: icon", "share: icon");
				}
			});

			refreshItem = actionBar.getCustomView().findViewById(R.id.fragment_map_button_action_refresh);
			refreshItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The refresh button is marked selected while the content reloads. It is
					// deselected again from onDrawerClosed or onOverlayClosed.
					setRefreshSelected(true);
					replaceContentFragment();
					Analytics.logEvent("refresh: icon", "refresh: icon");
				}
			});
		}

		refreshLocationData();

		// On a fresh start, the launch intent may name a startup location and a place code to
		// preselect. On a recreate, the saved section and location are pushed back into the picker
		// and the drawer without reselecting a section.
		if (savedInstanceState == null) {
			// Reset the flag so the first navigation can use the deep-link host
			isFirstNavigation = true;
			
			startupLocation = (LocationModel) getIntent().getSerializableExtra("StartupLocation");
			
			if (startupLocation != null) {
				selectLocation(startupLocation);
			
				if (this.placeCode != null && !this.placeCode.isEmpty()){
					locationManagerFragment.selectPlaceCode(placeCode);
				}
			}
			
			openLocationManagerOnStartup = getIntent().getBooleanExtra("OpenLocationManagerOnStartup", false);
			
		} else {
			currentFragmentType = (NavigationSection) savedInstanceState.getSerializable("current_fragment_type");
			currentLocation = (LocationModel) savedInstanceState.getSerializable("current_location");

			if (currentLocation != null) {
				locationManagerFragment.setSelectedLocation(currentLocation);
				drawerFragment.setLocation(currentLocation);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		closeDrawerIfOpen();
		// Ends the subscription opened in onResume, so results do not arrive while paused.
		locationService.unsubscribe(this);

		super.onPause();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		currentFragmentType = (NavigationSection) savedInstanceState.getSerializable("current_fragment_type");
		currentLocation = (LocationModel) savedInstanceState.getSerializable("current_location");
		// Restores the flag so a deep link already used before recreation is not followed again.
		isFirstNavigation = Boolean.valueOf(savedInstanceState.getBoolean("is_first_navigation"));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// On each resume, the locations are reloaded and the overlay is set to match the drawer.
		// The current service result is then fed through onLocationResult. If that still leaves no
		// location, the fallback may finish the activity when nothing at all is available.
		hideErrorMessage();
		refreshLocationData();
		
		if (drawerFragment != null) {
			ScreenshotHelper.clearCache(this);
	
			if (drawerFragment.isDrawerOpen()) {
				setOverlayAlpha(1); // Fully visible
			} else {
				setOverlayAlpha(0); // Invisible
			}
		}
        
		onLocationResult(locationService.subscribe(this));
		
		if (currentLocation == null) {
			selectFallbackLocation(true);
		}
		
		updateActionBarForFragment();
		
		if (openLocationManagerOnStartup) {
			// Opening the picker is posted to run after the current message. The flag is cleared
			// at once so later resumes do not reopen it.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
			        locationManagerFragment.open();
				}
			});
			openLocationManagerOnStartup = false;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// These keys match the ones read in onCreate and onRestoreInstanceState.
		outState.putSerializable("current_fragment_type", currentFragmentType);
		outState.putSerializable("current_location", currentLocation);
		outState.putBoolean("is_first_navigation", isFirstNavigation);
		super.onSaveInstanceState(outState);
	}
}
