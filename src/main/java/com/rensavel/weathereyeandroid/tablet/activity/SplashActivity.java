/*
 * Decides where the app goes at launch and resolves the startup location. onCreate reads widget
 * and notification extras and any deep-link URI. Each onResume then either opens the demographic
 * screen or calls route(), which picks one of four paths: the widget location picker, a
 * first-launch settings dialog, the search screen, or the splash path that waits up to five
 * seconds for a device fix. Once a location is found (deep-link place code, widget selection,
 * device fix or first saved location), it is handed to the radar service and TabletMainActivity is
 * started with the deep-link fields. Fields such as currentLocation, searchPending, timer and
 * retryCount carry state between these callbacks.
 */
package com.rensavel.WeatherEyeAndroid.tablet.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.analytics.Analytics;
import com.rensavel.WeatherEyeAndroid.core.location.AppLocationService;
import com.rensavel.WeatherEyeAndroid.core.location.AppLog;
import com.rensavel.WeatherEyeAndroid.core.location.LocationListener;
import com.rensavel.WeatherEyeAndroid.core.location.LocationResult;
import com.rensavel.WeatherEyeAndroid.core.location.ResultStatus;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.core.model.SearchResult;
import com.rensavel.WeatherEyeAndroid.core.model.UserSettingModel;
import com.rensavel.WeatherEyeAndroid.core.service.ActionCallback;
import com.rensavel.WeatherEyeAndroid.core.service.SearchCallback;
import com.rensavel.WeatherEyeAndroid.core.service.ServiceError;
import com.rensavel.weathereyeandroid.core.setting.Temperature;
import com.rensavel.weathereyeandroid.core.setting.Unit;
import com.rensavel.WeatherEyeAndroid.core.storage.ConfigStore;
import com.rensavel.WeatherEyeAndroid.core.storage.SettingsStore;
import com.rensavel.WeatherEyeAndroid.core.util.LocationUtils;
import com.rensavel.WeatherEyeAndroid.core.util.RegionUtils;
import app.time.StringUtils2;
import com.rensavel.WeatherEyeAndroid.tablet.R;
import com.rensavel.WeatherEyeAndroid.tablet.application.TabletApplication;
import com.rensavel.WeatherEyeAndroid.tablet.util.LocationLoader;
import com.rensavel.WeatherEyeAndroid.tablet.util.NotificationExtras;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements LocationListener so startLocationWait can register this activity with the
 * AppLocationService and receive onLocationResult when a device fix arrives.
 */
public class SplashActivity extends RensavelTabletActivity implements LocationListener<LocationResult> {
    private static final String TAG = SplashActivity.class.getName();


    /**
     * Set once a device location has been obtained, either at once in startLocationWait or later
     * in onLocationResult; onPause checks it before stopping location updates.
     */
    private boolean locationResolved;

    /**
     * Created lazily by startLocationWait to fire the five-second timeout, then cancelled and set
     * to null once a location arrives, so the next wait builds a fresh Timer.
     */
    private Timer timer;
    /**
     * Counts retry dialogs shown; canRetry allows one, and startSearch resets it to zero.
     */
    private int retryCount;

    private ProgressBar progressBar;

    private Intent launchIntent;

    /**
     * Deep-link parts parsed in onCreate; loadLocation forwards all of them to the main activity,
     * and placeCode also steers routing and location resolution.
     */
    String scheme;
    String host;
    String placeCode;
    String newsId;
    String videoId;
    /**
     * Location chosen from a widget: either "FOLLOW_ME" for the device position or a search code
     * matched against saved locations in resolveCurrentLocation.
     */
    private String locationExtra;

    /**
     * Set by the confirm button of the first-launch settings dialog and cleared by startSearch;
     * while true, isFirstLaunch is false and a missing cached location alone no longer triggers
     * the location prompt.
     */
    boolean searchPending;
    boolean openLocationManagerOnStartup;
    /**
     * Reset to true on every onResume; the delayed check clears it when the user already has
     * demographic data or has seen the screen.
     */
    boolean demographicPending;

    /**
     * Defaults to INVALID_APPWIDGET_ID when the extra is absent; passed on to the widget location
     * picker.
     */
    private int appWidgetId;

    LocationModel currentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        launchIntent = getIntent();

        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);


        Bundle extras = launchIntent.getExtras();
        if (extras != null) {
            locationExtra = extras.getString("LOCATION_EXTRA", null);

            // Only the presence of this extra key is checked, not its value, to count clicks that
            // came from a notification.
            if (extras.containsKey(
                    "com.rensavel.WeatherEyeAndroid.core.receiver.NotificationBroadcastReceiver.NOTIFICATION")) {
                Analytics.trackEvent(
                        "consumer notifications: psa: click to app",
                        "consumer notifications: psa: click to app");
            }

            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            openLocationManagerOnStartup = extras.getBoolean("OpenLocationManagerOnStartup", false);
        }

        progressBar = (ProgressBar) findViewById(R.id.pleaseWaitProgress);

        timer = null;

        String dataString = launchIntent.getDataString();
        if (dataString != null) {
            // The whole data string is percent-decoded before parsing, so encoded characters in
            // the query are turned back into plain characters before query parameters are read.
            Uri data = Uri.parse(Uri.decode(dataString));

            host = data.getHost();            //host of the url
            scheme = data.getScheme();        //scheme of url
            placeCode = data.getQueryParameter("placeCode");    // placecode
            videoId = data.getQueryParameter("videoId");
            newsId = data.getQueryParameter("newsId");

            // Analytics is recorded only for the "twnap" scheme; for host h and place code p the
            // event name is "external link clicked: h: p".
            if (scheme.equals("twnap")) {
                if (placeCode == null) {
                    //Deep link without a place code
                    Analytics.trackEvent("external link clicked: " + host,
                            "external link clicked: " + host);
                } else {
                    Analytics.trackEvent("external link clicked: " + host + ": " + placeCode,
                            "external link clicked: " + host + ": " + placeCode);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Location updates are stopped on pause only while a search is pending and no fix has
        // arrived yet; the radar service is stopped on every pause.
        if (searchPending && !locationResolved) {
            ((TabletApplication) getApplication()).getLocationService().stopUpdates();
        }
        ((TabletApplication) getApplication()).getRadarService().stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        progressBar.setVisibility(View.VISIBLE);

        demographicPending = true;

        // When demographics look needed, the settings are read again after 500 ms and the same
        // checks are repeated, so a change made during the delay is taken into account before
        // choosing between the demographic screen and routing.
        if (needsDemographics()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UserSettingModel userSettingModel = ((TabletApplication) getApplication()).getSettingsStore().getUserSettings();
                    if (userSettingModel != null) {
                        if (hasUserGender(userSettingModel) || hasBirthYear(userSettingModel)) {
                            demographicPending = false;
                        } else if (userSettingModel.isDemographicShown()) {
                            demographicPending = false;
                        }
                    }

                    // Missing settings also count as needing demographics, matching
                    // needsDemographics.
                    if (userSettingModel == null || demographicPending) {
                        startDemographic();
                    } else {
                        route();
                    }
                }
            }, 500);
        } else {
            route();
        }
    }

    /**
     * Counts as set only when the gender is non-empty and not "unspecified", compared ignoring
     * case.
     */
    private boolean hasUserGender(UserSettingModel userSettingModel) {
        String userGender = userSettingModel.getUserGender();
        return !StringUtils2.isEmpty(userGender) && !userGender.equalsIgnoreCase("unspecified");
    }

    /**
     * Same test as for gender, but also rejects the picker placeholder text "Select Year of
     * Birth".
     */
    final boolean hasBirthYear(UserSettingModel userSettingModel) {
        String birthYear = userSettingModel.getUserBirthYear();
        return !StringUtils2.isEmpty(birthYear) && !birthYear.equalsIgnoreCase("unspecified")
                && !birthYear.equalsIgnoreCase("Select Year of Birth");
    }

    /**
     * The checks run in priority order: a widget's location-manager request first (picker or
     * splash), then first launch, then the search screen when location is needed and no deep-link
     * place code was given, otherwise the splash path.
     */
    final void route() {
        if (openLocationManagerOnStartup) {
            if (shouldShowLocationPrompt()) {
                launchWidgetLocationPicker();
            } else {
                showSplash();
            }
        } else if (isFirstLaunch()) {
            showSettingsDialog();
        } else if (shouldShowLocationPrompt() && placeCode == null) {
            startSearch();
        } else {
            showSplash();
        }
    }

    /**
     * The dialog cannot be dismissed, so the user must choose. Confirm goes to the location-source
     * dialog when location is off, otherwise to the splash path. Cancel opens the search screen.
     */
    private void showSettingsDialog() {
        DialogFragment dialog = createConfirmDialog(
                getString(R.string.setting_demographictitle),
                getString(R.string.firststart_setting_desc),
                getString(R.string.firststart_settings),
                new Runnable() {
                    @Override
                    public void run() {
                        if (isLocationServiceOff()) {
                            showLocationSourceDialog();
                        } else {
                            showSplash();
                        }
                        // Setting searchPending after the choice makes isFirstLaunch false, so
                        // coming back from system settings runs route() again without reshowing
                        // this dialog.
                        searchPending = true;
                    }
                },
                getString(android.R.string.cancel),
                new Runnable() {
                    @Override
                    public void run() {
                        startSearch();
                    }
                });

        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), null);
    }

    /**
     * Uses request code 1; onActivityResult stores the welcome-shown flag from the result and then
     * calls showSplash.
     */
    private void startNotificationsWelcome() {
        Intent stepIntent = new Intent(SplashActivity.this, NotificationsWelcomeActivity.class);
        startActivityForResult(stepIntent, 1);
    }

    /**
     * Confirm opens the system location settings; returning from there triggers onResume, which
     * routes again. The other button skips location and opens search.
     */
    final void showLocationSourceDialog() {
        DialogFragment dialog = createConfirmDialog(
                getString(R.string.loc_allowapptitle),
                getString(R.string.loc_systemsetting_reminder_desc),
                getString(R.string.loc_systemsettings_choice),
                new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                },
                getString(R.string.loc_bypasslocation_choice),
                new Runnable() {
                    @Override
                    public void run() {
                        startSearch();
                    }
                });

        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), null);
    }

    /**
     * Uses request code 0; a cancelled search finishes the splash, otherwise onResume routes
     * again. Resetting retryCount lets a later location wait offer its retry dialog again.
     */
    final void startSearch() {
        Intent intent = new Intent(SplashActivity.this, SearchActivity.class);
        startActivityForResult(intent, 0);
        searchPending = false;
        retryCount = 0;
    }

    final boolean isLocationServiceOff() {
        return !isGpsEnabled();
    }

    private boolean isGpsEnabled() {
        return ((TabletApplication) getApplication()).getLocationService().isLocationEnabled();
    }

    /**
     * True only when there are no saved locations and either there is no cached fix with no
     * pending search, or location is disabled. For example, with an empty list and location off it
     * is true whatever the cache holds.
     */
    private boolean shouldShowLocationPrompt() {
        return ((!hasSavedLocation() && !searchPending) || !isGpsEnabled()) && !hasLocations();
    }

    final void showSplash() {
        progressBar.setVisibility(View.VISIBLE);

        // With no saved locations and no deep-link place code, the only source left is a device
        // fix, so the wait starts; otherwise the location can be resolved right away.
        if (!hasLocations() && placeCode == null) {
            startLocationWait();
        } else {
            finishWithLocation();
        }
    }

    /**
     * If resolution yields null, for example a place code not in the saved list, nothing happens
     * here. loadPlaceCode has already started an async lookup whose callback calls showSplash
     * again.
     */
    private void finishWithLocation() {
        // resolve current location and load according to it
        resolveCurrentLocation();
        if (currentLocation != null) {
            // The welcome screen is started when isWelcomeShown(context, false) returns true;
            // loadLocation still runs straight after it.
            if (NotificationExtras.isWelcomeShown(asContext(), false)) {
                startNotificationsWelcome();
            }

            loadLocation(currentLocation);
        }
    }

    /**
     * Hands the widget id to the search screen in pick-location mode, then finishes the splash so
     * it does not stay on the back stack.
     */
    private void launchWidgetLocationPicker() {
        Intent intent = new Intent(SplashActivity.this, SearchActivity.class);
        intent.setAction("com.rensavel.WeatherEyeAndroid.tablet.widget.WeatherWidgetProvider.ACTION_PICK_LOCATION");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        startActivity(intent);

        finish();
    }

    /**
     * The timeout is scheduled before the cached location is checked; if a location is already
     * there, the timer is cancelled at once.
     */
    private void startLocationWait() {
        if (timer == null) {
            timer = new Timer();
        }

        final AppLocationService appManager = ((TabletApplication) getApplication()).getLocationService();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the listener removal and the
                // dialogs are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // timeout
                        appManager.removeListener(SplashActivity.this);
                        appManager.stopUpdates();

                        // First timeout: retryCount is 0, so the retry dialog appears and raises
                        // it to 1. If "find me" times out again, canRetry is false and search
                        // opens, which resets the count.
                        if (canRetry()) {
                            showFindLocationRetryDialog();
                        } else {
                            startSearch();
                        }
                    }
                });
            }
        }, 5 * 1000);

        // Reads the last known result; with no location the activity listens for updates,
        // otherwise updates are still started but resolution finishes at once.
        LocationResult location = appManager.getLocation(null);
        if (location.getLocation() == null) {
            appManager.addListener(this);
            appManager.startUpdates();
        } else {
            appManager.startUpdates();
            locationResolved = true;
            timer.cancel();
            timer = null;

            finishWithLocation();
        }
    }

    final boolean canRetry() {
        return retryCount < 1;
    }

    /**
     * The progress bar is hidden so the dialog is not shown over a spinner. retryCount is raised
     * even when showing the dialog throws, so a failed dialog still uses up the single retry.
     */
    final void showFindLocationRetryDialog() {
        progressBar.setVisibility(View.GONE);
        try {
            DialogFragment dialog = createConfirmDialog(
                    getString(R.string.loc_timeouttitle),
                    getString(R.string.loc_timedout),
                    getString(R.string.loc_findmebutton),
                    new Runnable() {
                        @Override
                        public void run() {
                            showSplash();
                        }
                    },
                    getString(R.string.loc_findchoice),
                    new Runnable() {
                        @Override
                        public void run() {
                            startSearch();
                        }
                    });

            dialog.setCancelable(false);
            dialog.show(getFragmentManager(), null);
        } catch (Exception ex) {
            AppLog.getInstance().error(SplashActivity.class.getSimpleName(), "popFindLocationRetryDialog error");
        }

        retryCount++;
    }

    /**
     * True when there are no settings, or when neither gender nor birth year is set and the
     * demographic screen has not been shown yet.
     */
    private boolean needsDemographics() {
        UserSettingModel userSettingModel = ((TabletApplication) getApplication()).getSettingsStore().getUserSettings();

        if (userSettingModel == null) {
            return true;
        } else if (hasUserGender(userSettingModel) || hasBirthYear(userSettingModel)) {
            return false;
        } else if (userSettingModel.isDemographicShown()) {
            return false;
        }

        return true;
    }

    /**
     * Shares request code 0 with search: a cancelled result finishes the splash, any other result
     * falls through to onResume routing again.
     */
    final void startDemographic() {
        Intent demographicIntent = new Intent(SplashActivity.this, DemographicActivity.class);
        startActivityForResult(demographicIntent, 0);
    }

    private boolean isFirstLaunch() {
        // A deep-link place code or a pending search means this is not treated as a first launch,
        // even with no locations stored.
        return !hasSavedLocation() && !hasLocations() && !searchPending && placeCode == null;
    }

    private boolean hasSavedLocation() {
        return ((TabletApplication) getApplication()).getLocationService().hasCachedLocation();
    }

    private boolean hasLocations() {
        ConfigStore configStore = ((TabletApplication) getApplication()).getLocationStore();
        // True only for a non-null, non-empty list of saved locations.
        return configStore.getLocations() != null && configStore.getLocations().size() > 0;
    }

    /**
     * Resolution order: deep-link place code (found in saved locations, or loaded asynchronously),
     * then the widget's extra, then a successful device fix, then the first saved location.
     */
    private void resolveCurrentLocation() {
        if (placeCode != null) {
            // A deep-link place code always takes priority, so any earlier location is dropped and
            // the place code is resolved again.
            currentLocation = null;
        }

        if (currentLocation == null) {
            LocationResult locationResult = ((TabletApplication) getApplication()).getLocationService().getLocation(null);
            List<LocationModel> locations = ((TabletApplication) getApplication()).getLocationStore().getLocations();

            // locationCount treats a null list as empty so the last fallback never indexes a
            // missing list.
            int locationCount = locations != null ? locations.size() : 0;
            if (placeCode != null) {
                if (LocationUtils.findByPlaceCode(locations, placeCode) != null) {
                    currentLocation = LocationUtils.findByPlaceCode(locations, placeCode);
                } else {
                    loadPlaceCode(placeCode);
                }
            } else {
                // A specific location is being requested, from a widget (could be Follow Me)
                if (locationExtra != null) {
                    // "FOLLOW_ME" uses the device fix only when its status is Success; otherwise
                    // the general fallbacks below apply.
                    if (locationExtra.equalsIgnoreCase("FOLLOW_ME")) {
                        if (locationResult.getStatus() == ResultStatus.Success) {
                            currentLocation = locationResult.getLocation();
                        }
                    } else {
                        // Saved locations are matched by search code, ignoring case; the first
                        // match wins.
                        for (LocationModel location : locations) {
                            if (location.getSearchcode().equalsIgnoreCase(locationExtra)) {
                                currentLocation = location;
                                break;
                            }
                        }
                    }

                    if (currentLocation != null) {
                        String msg = "widget: click to app: " + currentLocation.getPlaceCode();
                        Analytics.trackEvent(msg, msg);
                    }
                }

                // Still unresolved: prefer a successful device fix, else the first saved location,
                // else leave it null.
                if (currentLocation == null) {
                    if (locationResult.getStatus() == ResultStatus.Success) {
                        currentLocation = locationResult.getLocation();
                    } else if (locationCount > 0) {
                        currentLocation = locations.get(0);
                    }
                }
            }
        }
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // Results without a location are ignored, so the listener stays registered until a real
        // fix or the timeout.
        if (result.getLocation() != null) {
            currentLocation = result.getLocation();
            
            // Follow-me units are written before the main screen opens, so it shows the device
            // location with them.
            applyFollowMeUnits();
            ((TabletApplication) getApplication()).getLocationService().removeListener(this);
            locationResolved = true;

            timer.cancel();
            timer = null;

            finishWithLocation();
        }
    }

    /**
     * If the user applies settings to all locations, their own units are copied; otherwise the
     * region decides between Fahrenheit/Imperial and Celsius/Metric. The result is saved to the
     * settings store.
     */
    private void applyFollowMeUnits() {
        SettingsStore settingsStore = ((RensavelApplication) asContext().getApplicationContext()).getSettingsStore();
        UserSettingModel userSettingModel = settingsStore.getUserSettings();
        if (userSettingModel.isSettingsAppliedToAll()) {
            userSettingModel.setFollowMeTemperatureUnit(userSettingModel.getTemperatureUnit());
            userSettingModel.setFollowMeSystemUnit(userSettingModel.getSystemUnit());
        } else if (RegionUtils.isFahrenheitRegion(asContext())) {
            userSettingModel.setFollowMeTemperatureUnit(Temperature.Fahrenheit);
            userSettingModel.setFollowMeSystemUnit(Unit.Imperial);
        } else {
            userSettingModel.setFollowMeTemperatureUnit(Temperature.Celcius);
            userSettingModel.setFollowMeSystemUnit(Unit.Metric);
        }

        settingsStore.saveUserSettings(userSettingModel);
    }


    /**
     * Asynchronous; the result arrives in searchCallback below.
     */
    public void loadPlaceCode(String placecode) {
        ((TabletApplication) getApplication()).getDataLoaderGroup().loadPlace(placecode, searchCallback);
    }

    // result of loading a location by place code
    private SearchCallback<SearchResult> searchCallback = new SearchCallback<SearchResult>() {

        @Override
        public void onSearchResult(SearchResult searchResponse) {
            // Only the first location of the first result group is used.
            List<List<LocationModel>> locations = null;
            if (searchResponse != null) {
                locations = searchResponse.getLocations();
            }
            LocationModel locModel = null;
            if (locations != null && locations.get(0) != null) {
                locModel = locations.get(0).get(0);

            }
            // On a match the location is loaded and the splash path runs again; no match or a
            // search error finishes the splash.
            if (locModel != null) {
                currentLocation = locModel;
                LocationLoader.load(locModel, (TabletApplication) getApplication(), SplashActivity.this);
                showSplash();
            } else {
                finish();
            }
        }

        @Override
        public void onSearchError(ServiceError error) {
            finish();
        }
    };

    // invoke mainActivity with the location model
    private void loadLocation(final LocationModel locModel) {
        ((TabletApplication) getApplication()).getRadarService().setLocation(locModel, new ActionCallback() {

            // The main activity starts only after the radar service has accepted the location.
            // CLEAR_TOP with NEW_TASK opens it as the task's entry point, and finishing removes
            // the splash.
            @Override
            public void onComplete() {
                Intent intent = new Intent(SplashActivity.this, TabletMainActivity.class);
                intent.putExtra("StartupLocation", locModel);
                intent.putExtra("OpenLocationManagerOnStartup", openLocationManagerOnStartup);
                //below lines send query string related info to main activity
                intent.putExtra("twnap-host", host);  // host
                intent.putExtra("placeCode", placeCode);
                intent.putExtra("newsId", newsId);
                intent.putExtra("videoId", videoId);
                intent.putExtra("twnap-scheme", scheme);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);

                finish();
            }
        });
    }

    public Context asContext() {
        return SplashActivity.this;
    }

    /**
     * Code 0 comes from search or the demographic screen: cancelling finishes, any other result
     * leaves routing to the next onResume. Code 1 is the notifications welcome, whose result
     * decides the stored flag before showSplash.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_CANCELED) {
                    finish();
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_CANCELED) {
                    finish();
                } else {
                    // A non-cancelled welcome result is expected to carry extras with the
                    // welcome-shown flag.
                    Bundle extras = data.getExtras();
                    boolean welcomeShown = extras.getBoolean(NotificationExtras.EXTRA_WELCOME_SHOWN);
                    NotificationExtras.setWelcomeShown(asContext(), welcomeShown);
                }
                showSplash();
                break;

            default:
                // For any other request code, RESULT_OK opens the main activity without a startup
                // location, and the splash finishes in every case.
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent(SplashActivity.this, TabletMainActivity.class);
                    startActivity(intent);
                }

                finish();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
