/*
 * Assigns each object that the app component hands over to the matching field of a TwnApplication
 * instance, with one static method per field. The methods keep no state and make no checks, so
 * each one overwrites its field with whatever it is given, null included, and a second call leaves
 * only the last value. DaggerAppComponent's injectTwnApplication decides which objects arrive and
 * in what order. It fetches each object from its provider and passes it here, so the order in
 * which these methods are declared plays no part.
 */
package com.rensavel.weathereyeandroid.unified;

import adprovider.AdsProvider;
import ads.AdManager;
import ads.AdsInitializer;
import adsconfig.AdsConfig;
import analytics3.AnalyticsTracker;
import android.net.ConnectivityManager;
import androidx.work.CoroutineWorker;
import androidx.work.Worker;
import app.LocationStore;
import app.analytics3.RemoteConfigManager;
import app.location.background.UserSettingsRepository;
import app.settings4.UserSettingsHolder;
import appstate.AppBootstrap;
import appstate.FeatureManager;
import cache.CacheMap;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import com.rensavel.weathereyeandroid.unified.model.SavedAction;
import common.FeatureFlags;
import common.LocationProviderHolder;
import common.PerformanceTracer;
import common.UploadManager;
import country.CountryDetector;
import database.Database;
import datahub.CurrentLocationHolder;
import datahub.DataProviderRegistry;
import datastore.DataStore;
import db.PushSettings;
import dispatch.CoroutineDispatcher;
import eventtracking.EventTracker;
import forecast.ForecastRepository;
import loginradius.LoginRadiusManager;
import notifications.Notifications;
import okhttp3.OkHttpClient;
import onboarding.Onboarding;
import preferences.Preferences;
import profile.ActivationSettings;
import profile.ServerParameters;
import provider.ProviderHolder;
import remoteconfig.SessionTracker;
import search.SearchHistory;
import session.SessionController;
import splash.SplashSettings;
import tracking.TrackingManager;
import video.VideoSettings;

/**
 * Sets the Application's fields, in Dagger's generated members-injector form: it stands in the
 * Application's package so that it reaches its package-private fields. DaggerAppComponent calls it.
 */
public final class TwnApplication_MembersInjector {
    /**
     * Every member is static, so the private constructor keeps anyone from making an instance.
     */
    private TwnApplication_MembersInjector() {
    }

    /**
     * Each injection from the same component receives the one AdManager that component caches, so
     * two Application instances injected by it would share this object.
     */
    public static void injectAdManager(TwnApplication instance, AdManager adManager) {
        instance.adManager = adManager;
    }

    /**
     * The client comes from AppModule.provideOkHttpClient, which the component calls only once, on
     * the first request.
     */
    public static void injectOkHttpClient(TwnApplication instance, OkHttpClient okHttpClient) {
        instance.okHttpClient = okHttpClient;
    }

    /**
     * Like most objects set here, the tracker is built with its no-argument constructor when it is
     * first requested.
     */
    public static void injectSessionTracker(TwnApplication instance, SessionTracker sessionTracker) {
        instance.sessionTracker = sessionTracker;
    }

    /**
     * The component gets this manager from AppModule.provideConnectivityManager, passing the
     * Application given to its builder, which need not be the instance being injected.
     */
    public static void injectConnectivityManager(TwnApplication instance, ConnectivityManager connectivityManager) {
        instance.connectivityManager = connectivityManager;
    }

    public static void injectFeatureFlags(TwnApplication instance, FeatureFlags featureFlags) {
        instance.featureFlags = featureFlags;
    }

    public static void injectFeatureManager(TwnApplication instance, FeatureManager featureManager) {
        instance.featureManager = featureManager;
    }

    public static void injectSearchHistory(TwnApplication instance, SearchHistory searchHistory) {
        instance.searchHistory = searchHistory;
    }

    public static void injectOnboarding(TwnApplication instance, Onboarding onboarding) {
        instance.onboarding = onboarding;
    }

    public static void injectPushSettings(TwnApplication instance, PushSettings pushSettings) {
        instance.pushSettings = pushSettings;
    }

    public static void injectAnalyticsTracker(TwnApplication instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectPerformanceTracer(TwnApplication instance, PerformanceTracer performanceTracer) {
        instance.performanceTracer = performanceTracer;
    }

    /**
     * The database wraps the same "TWNPreferences" store as the user settings repository, because
     * both factories read one cached store provider.
     */
    public static void injectDatabase(TwnApplication instance, Database database) {
        instance.database = database;
    }

    public static void injectActivationSettings(TwnApplication instance, ActivationSettings activationSettings) {
        instance.activationSettings = activationSettings;
    }

    public static void injectDataProviderRegistry(TwnApplication instance, DataProviderRegistry dataProviderRegistry) {
        instance.dataProviderRegistry = dataProviderRegistry;
    }

    public static void injectServerParameters(TwnApplication instance, ServerParameters serverParameters) {
        instance.serverParameters = serverParameters;
    }

    public static void injectCoroutineDispatcher(TwnApplication instance, CoroutineDispatcher coroutineDispatcher) {
        instance.coroutineDispatcher = coroutineDispatcher;
    }

    /**
     * injectTwnApplication calls this injector first, so the shared preferences store is created
     * while this field's value is being obtained.
     */
    public static void injectUserSettingsRepository(TwnApplication instance, UserSettingsRepository userSettingsRepository) {
        instance.userSettingsRepository = userSettingsRepository;
    }

    /**
     * The tracker was built with a flag that is the negation of application.isTestBuild(), read
     * once when the tracker was first requested. A test build therefore gives it false, and every
     * later injection gets that same tracker.
     */
    public static void injectEventTracker(TwnApplication instance, EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }

    public static void injectLocationStore(TwnApplication instance, LocationStore locationStore) {
        instance.locationStore = locationStore;
    }

    public static void injectLocationProviderHolder(TwnApplication instance, LocationProviderHolder locationProviderHolder) {
        instance.locationProviderHolder = locationProviderHolder;
    }

    /**
     * This receives the same object that injectUserSettingsRepository received. The component
     * reuses the repository's provider for this field, so both fields refer to one instance, and a
     * change made through either is seen through the other.
     */
    public static void injectProfileStore(TwnApplication instance, UserSettingsHolder profileStore) {
        instance.profileStore = profileStore;
    }

    public static void injectCurrentLocationHolder(TwnApplication instance, CurrentLocationHolder currentLocationHolder) {
        instance.currentLocationHolder = currentLocationHolder;
    }

    public static void injectTrackingManager(TwnApplication instance, TrackingManager trackingManager) {
        instance.trackingManager = trackingManager;
    }

    /**
     * Preferences is built with the builder's Application on its first request.
     */
    public static void injectPreferences(TwnApplication instance, Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectUploadManager(TwnApplication instance, UploadManager uploadManager) {
        instance.uploadManager = uploadManager;
    }

    public static void injectAdsProvider(TwnApplication instance, AdsProvider adsProvider) {
        instance.adsProvider = adsProvider;
    }

    public static void injectForecastRepository(TwnApplication instance, ForecastRepository forecastRepository) {
        instance.forecastRepository = forecastRepository;
    }

    public static void injectAdsConfig(TwnApplication instance, AdsConfig adsConfig) {
        instance.adsConfig = adsConfig;
    }

    public static void injectSplashSettings(TwnApplication instance, SplashSettings splashSettings) {
        instance.splashSettings = splashSettings;
    }

    public static void injectCountryDetector(TwnApplication instance, CountryDetector countryDetector) {
        instance.countryDetector = countryDetector;
    }

    public static void injectVideoSettings(TwnApplication instance, VideoSettings videoSettings) {
        instance.videoSettings = videoSettings;
    }

    public static void injectAdsInitializer(TwnApplication instance, AdsInitializer adsInitializer) {
        instance.adsInitializer = adsInitializer;
    }

    public static void injectLoginRadiusManager(TwnApplication instance, LoginRadiusManager loginRadiusManager) {
        instance.loginRadiusManager = loginRadiusManager;
    }

    public static void injectDataStore(TwnApplication instance, DataStore dataStore) {
        instance.dataStore = dataStore;
    }

    /**
     * The manager comes from AppModule.provideRemoteConfigInteractor with the builder's
     * Application, called only once.
     */
    public static void injectRemoteConfigProvider(TwnApplication instance, RemoteConfigManager remoteConfigProvider) {
        instance.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Notifications is built with the builder's Application.
     */
    public static void injectNotifications(TwnApplication instance, Notifications notifications) {
        instance.notifications = notifications;
    }

    public static void injectAppBootstrap(TwnApplication instance, AppBootstrap appBootstrap) {
        instance.appBootstrap = appBootstrap;
    }

    public static void injectSessionController(TwnApplication instance, SessionController sessionController) {
        instance.sessionController = sessionController;
    }

    /**
     * Each of the three ProviderHolder fields gets its own instance. The component wraps a
     * separate caching provider around each one, even though all three use the same constructor,
     * so filling one holder leaves the other two unchanged.
     */
    public static void injectObjectProviderHolder(TwnApplication instance, ProviderHolder<Object> objectProviderHolder) {
        instance.objectProviderHolder = objectProviderHolder;
    }

    public static void injectWorkerProviderHolder(TwnApplication instance, ProviderHolder<Worker> workerProviderHolder) {
        instance.workerProviderHolder = workerProviderHolder;
    }

    public static void injectCoroutineWorkerProviderHolder(TwnApplication instance, ProviderHolder<CoroutineWorker> coroutineWorkerProviderHolder) {
        instance.coroutineWorkerProviderHolder = coroutineWorkerProviderHolder;
    }

    /**
     * This map and the saved-action map below are distinct instances, each made with the
     * no-argument constructor on its first request, so nothing stored in one shows up in the
     * other.
     */
    public static void injectLoginRadiusCache(TwnApplication instance, CacheMap<String, LoginRadiusAccount> loginRadiusCache) {
        instance.loginRadiusCache = loginRadiusCache;
    }

    /**
     * injectTwnApplication calls this one last. Once it returns, all 43 fields handled by this
     * class have been assigned, unless an earlier provider threw and left the later fields unset.
     */
    public static void injectSavedActionCache(TwnApplication instance, CacheMap<String, SavedAction> savedActionCache) {
        instance.savedActionCache = savedActionCache;
    }
}
