/*
 * Boots the application process and holds app-wide objects for the rest of the code. onCreate sets
 * the static instance first, starts Koin, builds and injects the Dagger component, and runs
 * startup helpers. It then registers the named data providers, broadcast receivers and the
 * foreground/background listener, and finally starts session tracking. Other classes reach shared
 * state through the static getters, public fields, plain getters for injected fields, and a few
 * getters that build their object on first use. Injected fields are read only after
 * appComponent.inject(this), so that call must stay ahead of any use.
 */
package com.rensavel.weathereyeandroid.unified;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.PowerManager;

import androidx.work.CoroutineWorker;
import androidx.work.Worker;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.ads.model.AdCountryDetectionConfiguration;
import com.rensavel.android.common.pushnotification.PushNotificationTokenService;
import com.rensavel.android.common.receiver.LocaleChangedReceiver;
import com.rensavel.weathereyeandroid.core.model.UserSettingModel;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import com.rensavel.weathereyeandroid.unified.common.WeatherAnimationsManager;
import com.rensavel.weathereyeandroid.unified.model.SavedAction;
import com.rensavel.weathereyeandroid.unified.model.onboarding.OnboardingModel;
import com.rensavel.weathereyeandroid.unified.receiver.DeviceIdleModeReceiver;
import com.rensavel.weathereyeandroid.unified.receiver.NetworkReceiver;

import activitylogging.ActivityLifecycleLogger;

import di.ads.AdsModule;

import adcountry.AdCountryDetection;

import adprovider.AdsProvider;

import ads.AdManager;
import ads.AdsInitializer;
import ads.ConfigParams;

import adsconfig.AdsConfig;

import analytics3.AnalyticsTracker;

import analytics.Analytics;

import app.di3.ActivityModule;
import app.AppSettings;
import app.DefaultAppSettings;
import app.DeviceRegistration;
import app.di4.SettingsCallbacks;
import app.LocationStore;
import app.NotificationHelper;

import app.di5.AppModule;

import appstate.AppBootstrap;
import appstate.FeatureManager;

import cache.CacheMap;

import callback.ActionCallback;

import common.FeatureFlags;
import app.followme.ResponseCallback;
import app.followme.FollowMeResult;
import common.LocationProviderHolder;
import app.followme.FollowMeResponse;
import app.followme.FollowMeManager;
import common.LocationUpdateListener;
import app.core.log.Logger2;
import common.PerformanceTracer;
import common.UploadManager;

import component.AppComponent;
import component.AppComponentHolder;
import component.AppDependencies;
import component.DaggerAppComponent;

import country.CountryDetector;

import datahub.ActivationProvider;
import datahub.CurrentLocationHolder;
import datahub.CurrentLocationProvider;
import datahub.DataProviderRegistry;
import datahub.FollowMeLocationProvider;
import datahub.HomeLocationProvider;
import datahub.LocationsProvider;
import datahub.PrivacyDataProvider;
import datahub.PrizmLocationProvider;
import datahub.SystemDataProvider;

import database.Database;

import dataproviders.AccountProvider;
import dataproviders.CurrentNewsProvider;
import dataproviders.CurrentPhotoProvider;
import dataproviders.CurrentVideoProvider;
import dataproviders.ImpressionDataProvider;
import dataproviders.LoginRadiusProvider;
import dataproviders.NewsDataProvider;
import dataproviders.NotificationDataProvider;
import dataproviders.PlatformProvider;
import dataproviders.PollenReportsProvider;
import dataproviders.PremiumProvider;
import dataproviders.SevereWeatherProvider;
import dataproviders.SplashScreenDimensionsProvider;
import dataproviders.SplashScreenSponsorshipProvider;
import dataproviders.SponsorshipDataProvider;
import dataproviders.UserSettingProvider;
import dataproviders.VideoDataProvider;
import dataproviders.WidgetDataProvider;

import datastore.DataStore;

import db.PushSettings;

import dispatch.CoroutineDispatcher;

import eventtracking.EventTracker;

import forecast.ForecastRepository;

import imageloading.ImageLoader;

import injection.KoinStarter;

import injectionlogging.LogLevel;

import injectionsetup.KoinBuilder;

import java.io.File;

import app.account.handler.AppForegroundTracker;

import loginradius.LoginRadiusManager;

import modules.KoinModules;

import notifications.Notifications;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import onboarding.Onboarding;

import ongoing.OngoingNotificationController;

import org.greenrobot.eventbus.EventBus;

import preferences.Preferences;

import profile.ActivationSettings;
import profile.PrizmLocationStore;
import app.settings4.UserSettingsHolder;
import profile.ServerParameters;

import provider.Provider;
import provider.ProviderHolder;
import provider.WorkerProvider;

import app.analytics3.RemoteConfigManager;
import remoteconfig.SessionTracker;

import search.SearchHistory;

import session.SessionController;

import splash.SplashSettings;

import sponsorship.SponsorshipRepository;
import sponsorship.SponsorshipSection;

import startup.InitializerStarter;

import app.time.StringUtils2;

import time.TimeFormatter;

import tracking.TrackingManager;

import upgrade.UpgradeHelper;

import upload.UploadRepository;
import upload.UploadStatusEvent;

import app.location.background.UserSettingsRepository;

import video.VideoSettings;

/**
 * Serves as the app's WorkerProvider and AppComponentHolder; the three provider getters hand out
 * the holder fields, and getAppComponent returns the cached Dagger component.
 */
public class TwnApplication extends android.app.Application implements WorkerProvider, AppComponentHolder {
    /**
     * Null until onCreate assigns it; from, getInstance, getAndroidApplication and getAppContext
     * all return this one object, so code that runs before onCreate gets null.
     */
    protected static TwnApplication instance;
    private static final String TAG = TwnApplication.class.getSimpleName();
    public AdManager adManager;
    public OkHttpClient okHttpClient;
    public SessionTracker sessionTracker;
    ConnectivityManager connectivityManager;
    FeatureFlags featureFlags;
    FeatureManager featureManager;
    SearchHistory searchHistory;
    Onboarding onboarding;
    PushSettings pushSettings;
    AnalyticsTracker analyticsTracker;
    PerformanceTracer performanceTracer;
    Database database;
    ActivationSettings activationSettings;
    IConfiguration configuration;
    DataProviderRegistry dataProviderRegistry;
    ServerParameters serverParameters;
    CoroutineDispatcher coroutineDispatcher;
    UserSettingsRepository userSettingsRepository;
    EventTracker eventTracker;
    LocationStore locationStore;
    LocationProviderHolder locationProviderHolder;
    FollowMeManager locationService;
    UserSettingsHolder profileStore;
    LocationUpdateListener locationUpdateListener;
    CurrentLocationHolder currentLocationHolder;
    PushNotificationTokenService pushNotificationTokenService;
    private AppSettings appSettings;
    private UploadRepository uploadRepository;
    private AppDependencies appDependencies;
    /**
     * Returned as-is by getObjectProvider. Like most fields here it is never assigned in this
     * class, so it is null unless the component's inject call or other code sets it.
     */
    public ProviderHolder<Object> objectProviderHolder;
    TrackingManager trackingManager;
    public ProviderHolder<Worker> workerProviderHolder;
    CacheMap<String, LoginRadiusAccount> loginRadiusCache;
    public ProviderHolder<CoroutineWorker> coroutineWorkerProviderHolder;
    CacheMap<String, SavedAction> savedActionCache;
    public Preferences preferences;
    UploadManager uploadManager;
    public AdsProvider adsProvider;
    ForecastRepository forecastRepository;
    public AdsConfig adsConfig;
    public SplashSettings splashSettings;
    public CountryDetector countryDetector;
    public VideoSettings videoSettings;
    private ConfigParams configParams;
    private ImageLoader imageLoader;
    private HttpLoggingInterceptor loggingInterceptor;
    public AdsInitializer adsInitializer;
    public LoginRadiusManager loginRadiusManager;
    public DataStore dataStore;
    public RemoteConfigManager remoteConfigProvider;
    public Analytics analytics;
    public Notifications notifications;
    public AppBootstrap appBootstrap;
    public SessionController sessionController;
    /**
     * Built on the first call to getWeatherAnimationsManager; onCreate makes that call near the
     * end of startup.
     */
    private SettingsCallbacks weatherAnimationsManager = null;
    /**
     * Non-preview builds assign this eagerly in onCreate; otherwise getAppComponent creates it on
     * first call.
     */
    public AppComponent appComponent = null;
    /**
     * Wall-clock milliseconds recorded near the end of onCreate; stays 0 in preview builds,
     * because onCreate returns before that step.
     */
    public long lastStartTime = 0L;

    /**
     * Builds one ConfigParams on first call and reuses it, so createTimeFormatter and
     * createAppComponent share the same instance.
     */
    public ConfigParams getConfigParams() {
        if (configParams == null) {
            configParams = new ConfigParams("7.17.0.7959", 7959);
        }
        return configParams;
    }

    /**
     * Created on first use with this application; createAppComponent and setUpDataProvider both
     * read the same cached object.
     */
    public AppDependencies getAppDependencies() {
        if (appDependencies == null) {
            appDependencies = new AppDependencies(this);
        }
        return appDependencies;
    }

    public UploadRepository getUploadRepository() {
        if (uploadRepository == null) {
            uploadRepository = new UploadRepository();
        }
        return uploadRepository;
    }

    /**
     * Casts the application context, so it throws ClassCastException when that context is not a
     * TwnApplication.
     */
    public static TwnApplication from(Context context) {
        return (TwnApplication) context.getApplicationContext();
    }

    /**
     * Returns the same static instance as getAppContext, so it is null before onCreate has run.
     */
    @Deprecated
    public static TwnApplication getInstance() {
        return instance;
    }

    public static android.app.Application getAndroidApplication() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * Returns a new formatter on each call, built from the shared cached ConfigParams.
     */
    public TimeFormatter createTimeFormatter() {
        return new TimeFormatter(getConfigParams());
    }

    /**
     * Only onForeground and onBackground are overridden; the other callbacks keep the no-op
     * behaviour. The listener is added only at the end of onCreate, after injection, so
     * appBootstrap, dataStore, adManager and featureManager are set by the time it fires.
     */
    private final AppForegroundTracker.ForegroundListener lifecycleListener = new AppForegroundTracker.NoOpForegroundListener() {
        @Override
        public void onForeground(Activity activity) {
            Logger2.getInstance().debug(TAG, "onBecameForeground");
            // Bootstrap is told about the foreground state before it refreshes and before the data
            // store syncs; the ad manager gets the activity last.
            appBootstrap.onForeground();
            appBootstrap.refresh();
            dataStore.sync();
            adManager.onForeground(activity);
        }

        @Override
        public void onBackground() {
            Logger2.getInstance().debug(TAG, "onBecameBackground");
            appBootstrap.onBackground();
            adManager.onBackground();
            featureManager.onBackground();
        }
    };


    /**
     * Keeps the stored place code in step with FollowMe results; a null result changes nothing.
     * For example, a result with a location model stores that model's place code; a result with no
     * model and a Timeout keeps the old code; no model with any other result clears it.
     */
    private void onLocationResult(FollowMeResponse locationResult) {
        if(locationResult != null) {
            if (locationResult.getLocationModel() != null) {
                preferences.setPlaceCode(locationResult.getLocationModel().getPlaceCode());
            }
            // Only clear it when the location failed for a reason other than a timeout
            else if(locationResult.getFollowMeResult() != FollowMeResult.Timeout) {
                preferences.clearPlaceCode();
            }
        }
    }

    /**
     * Times this setup twice: once through the annotation and once with a manual trace under the
     * same name.
     */
    @AddTrace(name = "app_start_time/setUpDataProvider")
    private void setUpDataProvider() {
        Trace trace = FirebasePerformance.startTrace("app_start_time/setUpDataProvider");
        // Computed once here and passed to every provider that takes it, so all of them see the
        // same value for this start.
        boolean includeSponsorshipAdsParameter = DeviceRegistration.shouldIncludeSponsorshipAds(TwnApplication.getAppContext());

        DataProviderRegistry dataProviderRegistry = this.getDataProviderRegistry();
        // Built from remote config and started before it is handed to the sponsorship repository
        // and the VideoData provider below.
        AdCountryDetection adCountryDetection =
                new AdCountryDetection((AdCountryDetectionConfiguration) remoteConfigProvider.getConfig(AdCountryDetectionConfiguration.class),
                        this.getLocationStore(), this.pushSettings, this.analyticsTracker);
        adCountryDetection.start();

        // Each provider is registered under a string key. Apart from Privacy, every provider
        // registered here receives the same currentLocationHolder.
        dataProviderRegistry.register(
                "SystemData",
                new SystemDataProvider(
                        this.currentLocationHolder,
                        getAndroidApplication(),
                        this.analytics,
                        this.connectivityManager,
                        this.getAppDependencies().getDeviceIdProvider()));

        dataProviderRegistry.register(
                "CurrentLocation", new CurrentLocationProvider(this.getLocationService(), this.serverParameters, this.countryDetector, this.currentLocationHolder));

        dataProviderRegistry.register(
                "HomeLocation", new HomeLocationProvider(this.getLocationService(), this.serverParameters, this.currentLocationHolder));

        dataProviderRegistry.register(
                "FollowMeLocation", new FollowMeLocationProvider(this.getLocationService(), this.currentLocationHolder));

        dataProviderRegistry.register(
                "UserSetting", new UserSettingProvider(
                        this.getProfileStore(),
                        this.locationUpdateListener,
                        this.currentLocationHolder,
                        this.loginRadiusCache));

        dataProviderRegistry.register(
                "PrizmLocation", new PrizmLocationProvider(this.serverParameters, new PrizmLocationStore(this.getDatabase()), this.currentLocationHolder));

        dataProviderRegistry.register(
                "Locations", new LocationsProvider(this.serverParameters, this.currentLocationHolder));

        dataProviderRegistry.register(
                "UImpression", new ImpressionDataProvider(this.currentLocationHolder));

        // One repository instance, carrying the started AdCountryDetection, is shared by the
        // Sponsorship, SplashScreenSponsorship, NewsData and PollenReports providers.
        SponsorshipRepository sponsorshipRepository = (new SponsorshipRepository(getAndroidApplication(), this.getDatabase()))
                .withAdCountryDetection(adCountryDetection);

        dataProviderRegistry.register(
                "Sponsorship", new SponsorshipDataProvider(this.getConfiguration(), sponsorshipRepository, includeSponsorshipAdsParameter, this.currentLocationHolder));

        dataProviderRegistry.register(
                "SplashScreenSponsorship", new SplashScreenSponsorshipProvider(this.getConfiguration(), sponsorshipRepository, includeSponsorshipAdsParameter, this.currentLocationHolder));

        dataProviderRegistry.register(
                "NewsData", new NewsDataProvider(this.currentLocationHolder, this.getConfiguration(), sponsorshipRepository));

        dataProviderRegistry.register(
                "CurrentVideo", new CurrentVideoProvider(this.currentLocationHolder));

        dataProviderRegistry.register(
                "CurrentNews", new CurrentNewsProvider(this.currentLocationHolder));

        dataProviderRegistry.register(
                "CurrentPhoto", new CurrentPhotoProvider(this.currentLocationHolder));

        dataProviderRegistry.register(
                "VideoData", new VideoDataProvider(this.getConfiguration(), this.currentLocationHolder, this.getDatabase(), this.splashSettings, adCountryDetection, includeSponsorshipAdsParameter));

        dataProviderRegistry.register(
                "Activation", new ActivationProvider(this.getProfileStore(), this.currentLocationHolder));

        dataProviderRegistry.register(
                "Notification", new NotificationDataProvider(this.adsProvider, this.currentLocationHolder));

        dataProviderRegistry.register(
                "Account", new AccountProvider(this.loginRadiusCache, this.currentLocationHolder));

        dataProviderRegistry.register(
                "SplashScreenDimensions", new SplashScreenDimensionsProvider(includeSponsorshipAdsParameter, this.currentLocationHolder));

        dataProviderRegistry.register(
                "Platform", new PlatformProvider(includeSponsorshipAdsParameter, this.currentLocationHolder));

        dataProviderRegistry.register(
                "Premium", new PremiumProvider(this.getDatabase(), this.currentLocationHolder));

        dataProviderRegistry.register(
                "Widget", new WidgetDataProvider(this.currentLocationHolder, this.searchHistory));

        // Same repository as the other sponsorship providers, narrowed here to the ReportsPollen
        // section.
        dataProviderRegistry.register(
                "PollenReports", new PollenReportsProvider(this.getConfiguration(), sponsorshipRepository, includeSponsorshipAdsParameter, SponsorshipSection.ReportsPollen, this.currentLocationHolder));

        dataProviderRegistry.register(
                "LoginRadius", new LoginRadiusProvider(this.loginRadiusCache, this.currentLocationHolder));

        // getSessionController only returns the field, so sessionController must already be set,
        // which onCreate guarantees by injecting before this method runs.
        dataProviderRegistry.register(
                "OnGoingNotification", new OngoingNotificationController(this.getSessionController(), this.currentLocationHolder));

        dataProviderRegistry.register(
                "Privacy", new PrivacyDataProvider(this.locationUpdateListener));

        dataProviderRegistry.register(
                "WelleTro", new SevereWeatherProvider(this.currentLocationHolder));

        // Stops the manual trace; it is reached only if every registration above returns normally.
        trace.stop();
    }

    /**
     * Subscribes onLocationResult to the FollowMe manager, so each later response updates or
     * clears the stored place code. onCreate calls this after the data providers are registered.
     */
    private void registerLocationCallback() {
        ResponseCallback callback = this::onLocationResult;

        this.getLocationService().addListener(callback);
    }

    /**
     * Starts Koin with ERROR-level logging and sixteen modules; config reaches only the app and
     * network modules. onCreate passes null, and the method is protected so a subclass can
     * override or call it.
     */
    @AddTrace(name = "app_start_time/initKoin")
    protected void initKoin(KoinModules.Config.Overrides config) {
        Trace trace = FirebasePerformance.startTrace("app_start_time/initKoin");

        KoinStarter.start(KoinBuilder.create(this, LogLevel.ERROR).modules(
                KoinModules.appModule(config),
                KoinModules.dispatchersModule(),
                KoinModules.networkModule(config),
                KoinModules.databaseModule(),
                KoinModules.repositoryModule(),
                KoinModules.viewModelModule(),
                KoinModules.adsModule(),
                KoinModules.analyticsModule(),
                KoinModules.locationModule(),
                KoinModules.weatherModule(),
                KoinModules.notificationModule(),
                KoinModules.settingsModule(),
                KoinModules.widgetModule(),
                KoinModules.workerModule(),
                KoinModules.authenticationModule(),
                KoinModules.privacyModule()));

        trace.stop();
    }


    /**
     * Runs its work once per install: the "fixed" flag in a private preferences file marks it as
     * done. The flag is written only after the deletions, so an exception before that point is
     * logged and the work is retried on the next start.
     */
    @AddTrace(name = "app_start_time/applyGoogleMapsCorruptedZoomTablesFix")
    private void applyGoogleMapsFix() {
        Trace trace = FirebasePerformance.startTrace("app_start_time/applyGoogleMapsCorruptedZoomTablesFix");

        SharedPreferences sharedPreferences = null;
        try {
            sharedPreferences = this.getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE);
            if (!sharedPreferences.contains("fixed")) {
                Logger2.getInstance().debug(TAG, "applying fix for corrupted Google Map layers");
                // The four files sit directly under getFilesDir(); the last two names end with the
                // package name.
                File corruptedZoomTablesFile = new File(this.getFilesDir(), "ZoomTables.data");
                File corruptedSavedClientParamsFile = new File(this.getFilesDir(), "SavedClientParameters.data.cs");
                File corruptedServerControlParamsFile = new File(this.getFilesDir(), "DATA_ServerControlledParametersManager.data." + this.getBaseContext().getPackageName());
                File corruptedServerControlParamsV1File = new File(this.getFilesDir(), "DATA_ServerControlledParametersManager.data.v1." + this.getBaseContext().getPackageName());

                // File.delete returns false for a missing file and that result is ignored, so
                // absent files do not stop the run.
                corruptedZoomTablesFile.delete();
                corruptedSavedClientParamsFile.delete();
                corruptedServerControlParamsFile.delete();
                corruptedServerControlParamsV1File.delete();
                // apply() persists the flag asynchronously; any later start that sees the flag
                // skips the deletions.
                sharedPreferences.edit().putBoolean("fixed", true).apply();
            }
        } catch (Exception ex) {
            Logger2.getInstance().errorWithThrowable(TAG, "Error while fixing corrupted map layers bug", ex);
        }
        trace.stop();
    }

    /**
     * Treats the user as upgrading when the database has a UserSettingModel key but no
     * OnboardingModel key. For example, settings present and onboarding absent runs the migration;
     * if both are present, or settings are absent, nothing happens.
     */
    @AddTrace(name = "app_start_time/checkForUpgradingUser")
    protected void checkForUpgradingUser() {
        Trace trace = FirebasePerformance.startTrace("app_start_time/checkForUpgradingUser");
        Database database = TwnApplication.this.getDatabase();

        boolean isUpdatingUser = database.contains(UserSettingModel.class.getSimpleName());
        boolean isOnboarded = database.contains(OnboardingModel.class.getSimpleName());

        if (isUpdatingUser && !isOnboarded) {
            UserSettingsRepository userSettingsRepository = TwnApplication.this.getUserSettingsRepository();
            // Reads the current settings and writes them straight back through the repository.
            userSettingsRepository.setUserSettings(userSettingsRepository.getUserSettings());

            // The location lookup and place update happen only when notifications are allowed in
            // the profile store's settings.
            if (getProfileStore().getUserSettings().isNotificationsAllowed()) {
                FollowMeResponse locationResult = TwnApplication.this.getLocationService().getStateAndListen(null);
                if (locationResult.getLocationModel() != null) {
                    NotificationHelper.updateLocation(getPreferences(), locationResult.getLocationModel(), true);
                }
            }

            // Marking the upgrade and completing onboarding adds the onboarding record, so the
            // next start skips this block.
            UpgradeHelper.markUpgraded(database, true);
            onboarding.complete();
        }

        trace.stop();
    }

    /**
     * Builds a new Dagger component on every call, wired with this application, the shared
     * AppDependencies and the cached ConfigParams; getAppComponent is the caching entry point.
     */
    @AddTrace(name = "app_start_time/createAppComponent")
    protected AppComponent createAppComponent() {
        Trace trace = FirebasePerformance.startTrace("app_start_time/createAppComponent");

        AppComponent component = DaggerAppComponent.builder()
                .application(this)
                .dependencies(getAppDependencies())
                .adModule(new AdsModule())
                .applicationModule(new AppModule(this))
                .activityModule(new ActivityModule())
                .configParams(getConfigParams())
                .build();

        trace.stop();
        return component;
    }

    /**
     * Created on first call and typed as SettingsCallbacks, so callers see only that interface.
     */
    public SettingsCallbacks getWeatherAnimationsManager() {
        if (weatherAnimationsManager == null) {
            weatherAnimationsManager = new WeatherAnimationsManager(getProfileStore());
        }
        return weatherAnimationsManager;
    }

    /**
     * In non-preview builds onCreate has already set the field, so this returns that same
     * component instead of building a second one.
     */
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = createAppComponent();
        }
        return appComponent;
    }

    @AddTrace(name = "app_start_time/onCreate")
    @Override
    public void onCreate() {
        Trace trace = FirebasePerformance.startTrace("app_start_time/onCreate");
        // Set before anything else so the static getters return this instance to code run during
        // startup, such as setUpDataProvider, which calls TwnApplication.getAppContext().
        instance = this;
        // Koin starts before any other setup; null means no overrides.
        initKoin(null);
        imageLoader = new ImageLoader(this);
        loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The preview check returns false in this class, so this branch always runs here; a
        // subclass that overrides isPreviewBuild skips injection and every step below it.
        if (!isPreviewBuild()) {
            registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
            Logger2.getInstance().setEnabled(false);
            Logger2.getInstance().setLogHandler(new CrashlyticsLogger());
            // Must come before any read of injected fields: eventTracker, adsInitializer and
            // videoSettings are used right below, and most later steps need others.
            appComponent = createAppComponent();
            appComponent.inject(this);

            if (eventTracker.isEnabled()) {
                performanceTracer.startTrace("flow/unified_app_create");
                performanceTracer.startTrace("flow/hard_start_to_hub");
            }
            adsInitializer.initialize(this);
            new InitializerStarter().start(this);
            checkForUpgradingUser();
            videoSettings.init();
        }

        // Runs after injection and the initializers in normal builds.
        super.onCreate();

        // Preview builds stop here, with only the instance, Koin, the image loader and the logging
        // interceptor set up.
        if (isPreviewBuild()) {
            trace.stop();
            return;
        }

        performanceTracer.startTrace("app_start_time/init_advanced_location_manager");
        this.getLocationStore();
        performanceTracer.stopTrace("app_start_time/init_advanced_location_manager");
        // Hands the session-controller lookup to the injected coroutine dispatcher instead of
        // running it inline.
        getCoroutineDispatcher().dispatch(this::onDeferredInit);

        // Each receiver is registered with the application context and is not unregistered in this
        // class; the first two receive the FollowMe manager.
        registerReceiver(new DeviceIdleModeReceiver(locationService), new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
        registerReceiver(new NetworkReceiver(locationService), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(new LocaleChangedReceiver(), new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
        Logger2.getInstance().debug("metrics", "density: " + this.getResources().getDisplayMetrics().density);
        // Must follow injection and the instance assignment, because it reads injected fields and
        // calls getAppContext().
        setUpDataProvider();
        getTrackingManager();
        // The tracker is registered for activity callbacks before the listener is attached.
        registerActivityLifecycleCallbacks(AppForegroundTracker.getInstance());
        AppForegroundTracker.getInstance().addListener(lifecycleListener);
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Added after the data providers are registered, so location results arrive once the
        // registry is filled.
        registerLocationCallback();
        this.notifications.setUp();
        getWeatherAnimationsManager();
        performanceTracer.stopTrace("flow/unified_app_create");
        initLoginRadius();
        adsConfig.load();

        applyGoogleMapsFix();

        // Taken after the receivers, providers, listeners and login setup are done.
        this.lastStartTime = System.currentTimeMillis();
        performanceTracer.startTrace("flow/core_app_create");
        performanceTracer.stopTrace("flow/core_app_create");
        // Session tracking starts last, after the rest of startup.
        sessionTracker.start();

        Logger2.getInstance().debug(TAG, "onCreate completed");
        trace.stop();
    }

    /**
     * Only calls the getter and discards the result.
     */
    private void onDeferredInit() {
        this.getSessionController(); 
    }

    /**
     * Asks Glide to trim as if at the moderate level, then lets the platform handle low memory.
     */
    @Override
    public void onLowMemory() {
        Glide.get(this).onTrimMemory(TRIM_MEMORY_MODERATE);
        super.onLowMemory();
    }

    /**
     * Only the COMPLETE and RUNNING_CRITICAL levels trigger a Glide trim, and both pass
     * RUNNING_CRITICAL. For example, TRIM_MEMORY_BACKGROUND leaves Glide alone; super is called
     * for every level.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_COMPLETE || level == TRIM_MEMORY_RUNNING_CRITICAL) {
            Glide.get(this).onTrimMemory(TRIM_MEMORY_RUNNING_CRITICAL);
        }
        super.onTrimMemory(level);
    }

    /**
     * Each callback posts a sticky UploadStatusEvent, so a subscriber that registers later still
     * receives the latest status; a newer post replaces the earlier sticky event of the same
     * class.
     */
    protected final ActionCallback uploadCallback = new ActionCallback() {
        @Override
        public void onSuccess() {
            // The message text is chosen by the upload manager's isPhoto: the photo string when
            // true, otherwise the video string.
            EventBus.getDefault().postSticky(new UploadStatusEvent(UploadStatusEvent.SUCCESS,
                    getString(R.string.upload_success_button_message),
                    (getUploadManager().isPhoto() ? getString(R.string.upload_success_photo) : getString(R.string.upload_success_video))));
        }

        @Override
        public void onError() {
            EventBus.getDefault().postSticky(new UploadStatusEvent(UploadStatusEvent.ERROR,
                    getString(R.string.upload_error_button_message),
                    getString(R.string.upload_error)));
        }

        @Override
        public void onErrorDismiss() {
            EventBus.getDefault().postSticky(new UploadStatusEvent(UploadStatusEvent.ERROR_DISMISSED,
                    getString(R.string.dismiss),
                    getString(R.string.upload_error_dismiss_button_message)));
        }
    };

    /**
     * Creates DefaultAppSettings on first call and returns the same object afterwards.
     */
    public AppSettings getAppSettings() {
        if (appSettings == null) {
            appSettings = new DefaultAppSettings();
        }
        return appSettings;
    }

    /**
     * Returns the holder field itself, which is null if it was never set.
     */
    @Override
    public Provider<Worker> getWorkerProvider() {
        return workerProviderHolder;
    }

    @Override
    public Provider<Object> getObjectProvider() {
        return objectProviderHolder;
    }

    @Override
    public Provider<CoroutineWorker> getCoroutineWorkerProvider() {
        return coroutineWorkerProviderHolder;
    }

    /**
     * Both build flags return false here; a subclass can override them, and isAnalyticsDisabled
     * follows isTestBuild.
     */
    public boolean isTestBuild() {
        return false;
    }

    public boolean isPreviewBuild() {
        return false;
    }

    /** Analytics (comScore) stay off in test builds. */
    public boolean isAnalyticsDisabled() {
        return isTestBuild();
    }

    /** True only in a UI-testing build (AppModule then provides BuildMode.UI_TESTING). */
    public boolean isUiTesting() {
        return false;
    }

    /**
     * Empty hook that receives an OkHttp builder; a subclass can override it to change the
     * builder.
     */
    public void configureHttpClient(OkHttpClient.Builder builder) {

    }

    public CoroutineDispatcher getCoroutineDispatcher() {
        return coroutineDispatcher;
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    /**
     * Only returns the injected field, timed by a trace; onCreate calls it and discards the
     * result.
     */
    @AddTrace(name = "app_start_time/getTrackingManager")
    public TrackingManager getTrackingManager() {
        Trace trace = FirebasePerformance.startTrace("app_start_time/getTrackingManager");
        TrackingManager trackingManagerResult = this.trackingManager;
        trace.stop();
        return trackingManagerResult;
    }

    public FeatureManager getFeatureManager() {
        return this.featureManager;
    }

    public CacheMap<String, LoginRadiusAccount> getLoginRadiusCache() {
        return loginRadiusCache;
    }

    public CacheMap<String, SavedAction> getSavedActionCache() {
        return savedActionCache;
    }

    public UserSettingsRepository getUserSettingsRepository() {
        return userSettingsRepository;
    }

    /**
     * Runs near the end of onCreate, after notifications are set up; it requires
     * loginRadiusManager to be injected.
     */
    @AddTrace(name = "app_start_time/initLoginRadius")
    protected void initLoginRadius() {
        Trace trace = FirebasePerformance.startTrace("app_start_time/initLoginRadius");
        loginRadiusManager.initialize();
        trace.stop();
    }

    public LocationStore getLocationStore() {
        return locationStore;
    }

    public FollowMeManager getLocationService() {
        return locationService;
    }

    public UserSettingsHolder getProfileStore() {
        return profileStore;
    }

    public SessionController getSessionController() {
        return sessionController;
    }

    /**
     * Each call passes the same uploadCallback to withCallback and returns what that call returns.
     */
    public UploadManager getUploadManager() {
        return uploadManager.withCallback(uploadCallback);
    }

    /**
     * Forwards log calls to Crashlytics: a non-empty message is logged as a breadcrumb, and an
     * exception is always recorded. When no throwable is given, an Exception built from the
     * message is recorded instead.
     */
    private static class CrashlyticsLogger implements Logger2.LogHandler {

        @Override
        public void handle(String message, Throwable throwable) {
            try {
                if (StringUtils2.isNotEmpty(message)) {
                    FirebaseCrashlytics.getInstance().log(message);
                }

                if (throwable == null) {
                    throwable = new Exception(message);
                }
                FirebaseCrashlytics.getInstance().recordException(throwable);
            } catch (Exception ex) {
                // A failure inside Crashlytics is caught and logged through Logger2 at info level
                // instead of being thrown to the caller.
                Logger2.getInstance().infoWithThrowable(TAG, "Error while trying to log exception with Crashlytics", ex);
            }
        }
    }

    /**
     * Like the other plain getters below, this returns the field as-is, so it is null until
     * injection has run.
     */
    public SplashSettings getSplashSettings() {
        return splashSettings;
    }

    public ForecastRepository getForecastRepository() {
        return forecastRepository;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public IConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * setUpDataProvider registers all its providers through this registry, so it must be set
     * before onCreate reaches that step.
     */
    public DataProviderRegistry getDataProviderRegistry() {
        return dataProviderRegistry;
    }

    public Database getDatabase() {
        return database;
    }


}
