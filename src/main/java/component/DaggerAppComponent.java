/*
 * Builds the object graph behind the app and writes it into a TwnApplication. The calls must come
 * in this order: builder(), the setters, build(), then inject. The builder collects the
 * application, its dependencies, the modules and the config params, checks the required ones and
 * fills in default modules. It then creates AppComponentImpl, whose constructor sets up one lazy,
 * caching provider per object. Building the component creates only those providers. The first
 * inject pulls each object, building all 43 plus the preferences store they rely on, and passes
 * each one to TwnApplication_MembersInjector.
 */
package component;

import adprovider.AdsProvider;
import ads.AdManager;
import ads.AdsInitializer;
import ads.ConfigParams;
import adsconfig.AdsConfig;
import analytics3.AnalyticsTracker;
import android.net.ConnectivityManager;
import androidx.work.CoroutineWorker;
import androidx.work.Worker;
import app.LocationStore;
import app.analytics3.RemoteConfigManager;
import app.core.prefs.SharedPrefsStore;
import app.di3.ActivityModule;
import app.di5.AppModule;
import app.location.background.UserSettingsRepository;
import app.settings4.UserSettingsHolder;
import appstate.AppBootstrap;
import appstate.FeatureManager;
import cache.CacheMap;
import com.rensavel.weathereyeandroid.unified.TwnApplication;
import com.rensavel.weathereyeandroid.unified.TwnApplication_MembersInjector;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import com.rensavel.weathereyeandroid.unified.model.SavedAction;
import common.FeatureFlags;
import common.LocationProviderHolder;
import common.PerformanceTracer;
import common.UploadManager;
import country.CountryDetector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import database.Database;
import datahub.CurrentLocationHolder;
import datahub.DataProviderRegistry;
import datastore.DataStore;
import db.PushSettings;
import di.ads.AdsModule;
import dispatch.CoroutineDispatcher;
import eventtracking.EventTracker;
import forecast.ForecastRepository;
import javax.inject.Provider;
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
 * The app's component, in Dagger's generated form: the builder takes the Application, its
 * dependencies, the modules and the version settings; the component makes each object once
 * (DoubleCheck) and sets the fields of each entry point it is handed. Entry points whose
 * classes are not in the build yet are not bound: injecting one throws, as dagger-android does.
 */
public final class DaggerAppComponent {
  /**
   * Only builder() leads to a component, and this class itself is never instantiated.
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a fresh Builder. Each build() makes a new component whose cached objects are
   * shared with no other component.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required, and build() throws if this is still null. The application is passed to the store,
     * connectivity, preferences, remote config and notifications factories, and isTestBuild is
     * read from it.
     */
    private TwnApplication application;

    /**
     * Required by build().
     */
    private AppDependencies dependencies;

    /**
     * Optional, since build() makes a default AdsModule when none was set.
     */
    private AdsModule adModule;

    private AppModule applicationModule;

    /**
     * Optional in the same way as adModule.
     */
    private ActivityModule activityModule;

    /**
     * Required by build().
     */
    private ConfigParams configParams;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null, so a setter never stores null and a field
     * is null only if its setter was never called. Calling a setter again replaces the earlier
     * value.
     */
    public Builder application(TwnApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public Builder dependencies(AppDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder adModule(AdsModule adModule) {
      this.adModule = Preconditions.checkNotNull(adModule);
      return this;
    }

    public Builder applicationModule(AppModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder configParams(ConfigParams configParams) {
      this.configParams = Preconditions.checkNotNull(configParams);
      return this;
    }

    /** The modules that have a constructor without arguments are made here when not given. */
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when a required
      // field was never set. For example, a builder given only application(...) fails here at the
      // dependencies check, before any default module is made.
      Preconditions.checkBuilderRequirement(application, TwnApplication.class);
      Preconditions.checkBuilderRequirement(dependencies, AppDependencies.class);
      Preconditions.checkBuilderRequirement(applicationModule, AppModule.class);
      Preconditions.checkBuilderRequirement(configParams, ConfigParams.class);
      // The defaults are stored on the builder itself, so a second build() from the same builder
      // reuses these module instances while still making a new component.
      if (adModule == null) {
        this.adModule = new AdsModule();
      }
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      return new AppComponentImpl(application, dependencies, adModule, applicationModule, activityModule, configParams);
    }
  }

  /**
   * Holds one provider field per object. initialize() sets all of them before the constructor
   * returns, so injectTwnApplication never meets a null provider.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final TwnApplication application;

    private final AppDependencies dependencies;

    private final AdsModule adModule;

    private final AppModule applicationModule;

    private final ActivityModule activityModule;

    private final ConfigParams configParams;

    /**
     * Shared by the user settings repository and database factories, which therefore both wrap the
     * single store.
     */
    private Provider<SharedPrefsStore> twnPreferencesProvider;

    private Provider<UserSettingsRepository> userSettingsRepositoryProvider;

    private Provider<Database> databaseProvider;

    private Provider<UserSettingsHolder> profileStoreProvider;

    private Provider<Onboarding> onboardingProvider;

    private Provider<AdManager> adManagerProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<SessionTracker> sessionTrackerProvider;

    private Provider<ConnectivityManager> connectivityManagerProvider;

    private Provider<FeatureFlags> featureFlagsProvider;

    private Provider<FeatureManager> featureManagerProvider;

    private Provider<SearchHistory> searchHistoryProvider;

    private Provider<PushSettings> pushSettingsProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<PerformanceTracer> performanceTracerProvider;

    private Provider<ActivationSettings> activationSettingsProvider;

    private Provider<DataProviderRegistry> dataProviderRegistryProvider;

    private Provider<ServerParameters> serverParametersProvider;

    private Provider<CoroutineDispatcher> coroutineDispatcherProvider;

    private Provider<EventTracker> eventTrackerProvider;

    private Provider<LocationStore> locationStoreProvider;

    private Provider<LocationProviderHolder> locationProviderHolderProvider;

    private Provider<CurrentLocationHolder> currentLocationHolderProvider;

    private Provider<TrackingManager> trackingManagerProvider;

    private Provider<Preferences> preferencesProvider;

    private Provider<UploadManager> uploadManagerProvider;

    private Provider<AdsProvider> adsProviderProvider;

    private Provider<ForecastRepository> forecastRepositoryProvider;

    private Provider<AdsConfig> adsConfigProvider;

    private Provider<SplashSettings> splashSettingsProvider;

    private Provider<CountryDetector> countryDetectorProvider;

    private Provider<VideoSettings> videoSettingsProvider;

    private Provider<AdsInitializer> adsInitializerProvider;

    private Provider<LoginRadiusManager> loginRadiusManagerProvider;

    private Provider<DataStore> dataStoreProvider;

    private Provider<RemoteConfigManager> remoteConfigProviderProvider;

    private Provider<Notifications> notificationsProvider;

    private Provider<AppBootstrap> appBootstrapProvider;

    private Provider<SessionController> sessionControllerProvider;

    private Provider<ProviderHolder<Object>> objectProviderHolderProvider;

    private Provider<ProviderHolder<Worker>> workerProviderHolderProvider;

    private Provider<ProviderHolder<CoroutineWorker>> coroutineWorkerProviderHolderProvider;

    private Provider<CacheMap<String, LoginRadiusAccount>> loginRadiusCacheProvider;

    private Provider<CacheMap<String, SavedAction>> savedActionCacheProvider;

    /**
     * Reachable only from Builder.build(), after the required arguments have been checked.
     */
    private AppComponentImpl(TwnApplication application, AppDependencies dependencies, AdsModule adModule,
        AppModule applicationModule, ActivityModule activityModule, ConfigParams configParams) {
      this.application = application;
      this.dependencies = dependencies;
      this.adModule = adModule;
      this.applicationModule = applicationModule;
      this.activityModule = activityModule;
      this.configParams = configParams;
      // Runs last, after every field it reads has been set. The factories it installs read the
      // application and the modules only when they are first called.
      initialize();
    }

    /** The stored models live in the "TWNPreferences" store, as AppModule (app/di4) provides it. */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck.provider runs the lambda on the first get() and returns that result on every
      // later get(), locking so that concurrent first calls still make only one instance. For
      // example, if the database is requested before the repository, the store is built during the
      // database request and then reused.
      this.twnPreferencesProvider = DoubleCheck.provider(() -> new SharedPrefsStore(application, "TWNPreferences"));
      this.userSettingsRepositoryProvider = DoubleCheck.provider(() -> new UserSettingsRepository(twnPreferencesProvider.get()));
      this.databaseProvider = DoubleCheck.provider(() -> new Database(twnPreferencesProvider.get()));
      // The raw cast reuses the repository's own provider, so the profile store and the repository
      // are one object. This line has to stay after the repository provider is assigned, because
      // it copies the field's current value and would copy null if it ran earlier.
      this.profileStoreProvider = (Provider) userSettingsRepositoryProvider;
      // Onboarding needs the database, so the first request for onboarding also builds the
      // database and the store if they do not exist yet.
      this.onboardingProvider = DoubleCheck.provider(() -> new Onboarding(databaseProvider.get()));
      this.adManagerProvider = DoubleCheck.provider(AdManager::new);
      // Module methods like this one run at most once, on the first request, never during build().
      this.okHttpClientProvider = DoubleCheck.provider(() -> applicationModule.provideOkHttpClient());
      this.sessionTrackerProvider = DoubleCheck.provider(SessionTracker::new);
      this.connectivityManagerProvider = DoubleCheck.provider(() -> applicationModule.provideConnectivityManager(application));
      this.featureFlagsProvider = DoubleCheck.provider(FeatureFlags::new);
      this.featureManagerProvider = DoubleCheck.provider(FeatureManager::new);
      this.searchHistoryProvider = DoubleCheck.provider(SearchHistory::new);
      this.pushSettingsProvider = DoubleCheck.provider(PushSettings::new);
      this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTracker::new);
      this.performanceTracerProvider = DoubleCheck.provider(PerformanceTracer::new);
      this.activationSettingsProvider = DoubleCheck.provider(ActivationSettings::new);
      this.dataProviderRegistryProvider = DoubleCheck.provider(DataProviderRegistry::new);
      this.serverParametersProvider = DoubleCheck.provider(ServerParameters::new);
      this.coroutineDispatcherProvider = DoubleCheck.provider(CoroutineDispatcher::new);
      // isTestBuild() is read when the tracker is first made, not at each injection, and a test
      // build gives the tracker false.
      this.eventTrackerProvider = DoubleCheck.provider(() -> new EventTracker(!application.isTestBuild()));
      this.locationStoreProvider = DoubleCheck.provider(LocationStore::new);
      this.locationProviderHolderProvider = DoubleCheck.provider(LocationProviderHolder::new);
      this.currentLocationHolderProvider = DoubleCheck.provider(CurrentLocationHolder::new);
      this.trackingManagerProvider = DoubleCheck.provider(TrackingManager::new);
      this.preferencesProvider = DoubleCheck.provider(() -> new Preferences(application));
      this.uploadManagerProvider = DoubleCheck.provider(UploadManager::new);
      this.adsProviderProvider = DoubleCheck.provider(AdsProvider::new);
      this.forecastRepositoryProvider = DoubleCheck.provider(ForecastRepository::new);
      this.adsConfigProvider = DoubleCheck.provider(AdsConfig::new);
      this.splashSettingsProvider = DoubleCheck.provider(SplashSettings::new);
      this.countryDetectorProvider = DoubleCheck.provider(CountryDetector::new);
      this.videoSettingsProvider = DoubleCheck.provider(VideoSettings::new);
      this.adsInitializerProvider = DoubleCheck.provider(AdsInitializer::new);
      this.loginRadiusManagerProvider = DoubleCheck.provider(LoginRadiusManager::new);
      this.dataStoreProvider = DoubleCheck.provider(DataStore::new);
      // Like the connectivity manager, this is made by the module with the builder's Application,
      // once.
      this.remoteConfigProviderProvider = DoubleCheck.provider(() -> applicationModule.provideRemoteConfigInteractor(application));
      this.notificationsProvider = DoubleCheck.provider(() -> new Notifications(application));
      this.appBootstrapProvider = DoubleCheck.provider(AppBootstrap::new);
      this.sessionControllerProvider = DoubleCheck.provider(SessionController::new);
      // The three holders share a constructor but each has its own DoubleCheck wrapper, so each
      // field gets a different instance. The same is true of the two caches below.
      this.objectProviderHolderProvider = DoubleCheck.provider(ProviderHolder::new);
      this.workerProviderHolderProvider = DoubleCheck.provider(ProviderHolder::new);
      this.coroutineWorkerProviderHolderProvider = DoubleCheck.provider(ProviderHolder::new);
      this.loginRadiusCacheProvider = DoubleCheck.provider(CacheMap::new);
      this.savedActionCacheProvider = DoubleCheck.provider(CacheMap::new);
    }

    @Override
    public void inject(Object entryPoint) {
      if (entryPoint instanceof TwnApplication) {
        injectTwnApplication((TwnApplication) entryPoint);
        return;
      }
      throw new IllegalArgumentException("No injector bound for " + entryPoint.getClass().getName());
    }

    /**
     * Calls each of the 43 field injectors in turn. The first call creates every object on the
     * calling thread, and later calls, for the same or another TwnApplication, reuse them. The
     * order does not matter for dependencies, since each provider builds what it needs itself.
     * However, if a factory throws partway through, the fields before it are set and the rest are
     * not.
     */
    private TwnApplication injectTwnApplication(TwnApplication instance) {
      // The repository comes first, so the preferences store is created here and the database on
      // the next line only reuses it.
      TwnApplication_MembersInjector.injectUserSettingsRepository(instance, userSettingsRepositoryProvider.get());
      TwnApplication_MembersInjector.injectDatabase(instance, databaseProvider.get());
      // Gets the repository object injected at the start of this method, through the shared
      // provider.
      TwnApplication_MembersInjector.injectProfileStore(instance, profileStoreProvider.get());
      // The database already exists at this point, so only the onboarding object is new.
      TwnApplication_MembersInjector.injectOnboarding(instance, onboardingProvider.get());
      TwnApplication_MembersInjector.injectAdManager(instance, adManagerProvider.get());
      TwnApplication_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
      TwnApplication_MembersInjector.injectSessionTracker(instance, sessionTrackerProvider.get());
      TwnApplication_MembersInjector.injectConnectivityManager(instance, connectivityManagerProvider.get());
      TwnApplication_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
      TwnApplication_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
      TwnApplication_MembersInjector.injectSearchHistory(instance, searchHistoryProvider.get());
      TwnApplication_MembersInjector.injectPushSettings(instance, pushSettingsProvider.get());
      TwnApplication_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
      TwnApplication_MembersInjector.injectPerformanceTracer(instance, performanceTracerProvider.get());
      TwnApplication_MembersInjector.injectActivationSettings(instance, activationSettingsProvider.get());
      TwnApplication_MembersInjector.injectDataProviderRegistry(instance, dataProviderRegistryProvider.get());
      TwnApplication_MembersInjector.injectServerParameters(instance, serverParametersProvider.get());
      TwnApplication_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
      // The tracker's flag is fixed by the first injection and stays the same for every later one.
      TwnApplication_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
      TwnApplication_MembersInjector.injectLocationStore(instance, locationStoreProvider.get());
      TwnApplication_MembersInjector.injectLocationProviderHolder(instance, locationProviderHolderProvider.get());
      TwnApplication_MembersInjector.injectCurrentLocationHolder(instance, currentLocationHolderProvider.get());
      TwnApplication_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
      TwnApplication_MembersInjector.injectPreferences(instance, preferencesProvider.get());
      TwnApplication_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
      TwnApplication_MembersInjector.injectAdsProvider(instance, adsProviderProvider.get());
      TwnApplication_MembersInjector.injectForecastRepository(instance, forecastRepositoryProvider.get());
      TwnApplication_MembersInjector.injectAdsConfig(instance, adsConfigProvider.get());
      TwnApplication_MembersInjector.injectSplashSettings(instance, splashSettingsProvider.get());
      TwnApplication_MembersInjector.injectCountryDetector(instance, countryDetectorProvider.get());
      TwnApplication_MembersInjector.injectVideoSettings(instance, videoSettingsProvider.get());
      TwnApplication_MembersInjector.injectAdsInitializer(instance, adsInitializerProvider.get());
      TwnApplication_MembersInjector.injectLoginRadiusManager(instance, loginRadiusManagerProvider.get());
      TwnApplication_MembersInjector.injectDataStore(instance, dataStoreProvider.get());
      TwnApplication_MembersInjector.injectRemoteConfigProvider(instance, remoteConfigProviderProvider.get());
      TwnApplication_MembersInjector.injectNotifications(instance, notificationsProvider.get());
      TwnApplication_MembersInjector.injectAppBootstrap(instance, appBootstrapProvider.get());
      TwnApplication_MembersInjector.injectSessionController(instance, sessionControllerProvider.get());
      TwnApplication_MembersInjector.injectObjectProviderHolder(instance, objectProviderHolderProvider.get());
      TwnApplication_MembersInjector.injectWorkerProviderHolder(instance, workerProviderHolderProvider.get());
      TwnApplication_MembersInjector.injectCoroutineWorkerProviderHolder(instance, coroutineWorkerProviderHolderProvider.get());
      TwnApplication_MembersInjector.injectLoginRadiusCache(instance, loginRadiusCacheProvider.get());
      // The last injector. Reaching the return means every field was set.
      TwnApplication_MembersInjector.injectSavedActionCache(instance, savedActionCacheProvider.get());
      // inject ignores this return value.
      return instance;
    }
  }
}
