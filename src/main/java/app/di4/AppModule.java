/*
 * Builds the app's shared objects from one another. Each method takes already-built dependencies
 * as parameters and returns an object wired from them, so whoever calls these methods must do so
 * in dependency order. The static methods need no module instance, and the factory classes in this
 * package call them directly. The instance methods are reached through the AppModule that a
 * factory holds. The only state is the Application given to the constructor, which getApplication
 * and provideContext both return; no method caches what it builds.
 */
package app.di4;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.rensavel.android.common.pushnotification.PushNotificationTokenService;
import com.rensavel.weathereyeandroid.core.setting.ConfigurationManager;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import com.rensavel.weathereyeandroid.unified.model.onboarding.OnboardingModel;

import ad.request.AdLoader2;
import ad.request.AdParametersInteractor;

import ads.params.AdParamsCollector;
import ads.params.PrivacyRule;
import ads.params.PrivacyRuleImpl;

import analytics.Analytics;
import analytics.DefaultAnalytics;

import app.analytics3.RemoteConfigManager;
import app.config5.ConfigurationProvider;
import app.core.DefaultTimeProvider;
import app.core.TimeProvider;
import app.core.prefs.SharedPrefsStore;
import app.core2.DispatcherSet;
import app.followme.FollowMeManager;
import app.followme.LocationGate;
import app.followme.PositionStore;
import app.followme.TraceManager;
import app.followme.UgcUploader;
import app.location.background.FollowMeProvider;
import app.location.background.FollowMeStore;
import app.location.background.ModelJsonParser;
import app.location.background.SavedLocations;
import app.location.background.SavedLocationsStore;
import app.location.background.UserSettingsRepository;
import app.network.DefaultRequester;
import app.network.Requester;
import app.privacy.PrivacyTracker;
import app.privacy.gdpr.ConsentActions;
import app.privacy.gdpr.GdprManager;
import app.settings4.UserSettingsHolder;
import app.telemetry2.TelemetryReporter;
import app.widget.work.WidgetWorkScheduler;

import okhttp3.OkHttpClient;

import onboarding2.OnboardingModelHolder;

import storage.SharedPreferencesStore;

import upload.UgcUploadListener;

public class AppModule {

    /**
     * The single object behind both getApplication and provideContext, so any Context supplied
     * through this module is the Application itself, not an activity.
     */
    private Application application;
    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Exposes the new UserSettingsRepository only through its UserSettingsHolder interface;
     * RepositoryFactory calls this statically.
     */
    static UserSettingsHolder provideLocationRepository(SharedPrefsStore prefsStore) {
        return new UserSettingsRepository(prefsStore);
    }

    /**
     * Passes all six dependencies straight into AdvancedLocationManager in the same order.
     * HubInteractorFactory supplies them positionally, so changing this parameter list means
     * changing that factory too.
     */
    static AdvancedLocationManager provideHubInteractor(Application application,
                                                        PositionStore locationRepository,
                                                        FollowMeManager followMeManager,
                                                        WidgetWorkScheduler widgetWorkScheduler,
                                                        SharedPrefsStore prefsStore,
                                                        UserSettingsHolder settingsRepository) {
        return new AdvancedLocationManager(application, locationRepository, followMeManager,
                widgetWorkScheduler, prefsStore,
                settingsRepository
        );
    }

    /**
     * Reads the id from the settings as they are at call time; since a String is immutable, a
     * value already handed out does not follow later changes to the settings.
     */
    static String provideUupId(UserSettingsHolder settingsHolder) {
        return settingsHolder.getUserSettings().getUupId();
    }

    static Requester provideNetworkClient(Context context, OkHttpClient client) {
        return new DefaultRequester(context, client);
    }

    static FollowMeProvider provideLocationProvider(SharedPrefsStore locationPrefs,
                                                         UserSettingsHolder settingsRepository) {
        return new FollowMeStore( locationPrefs, settingsRepository);
    }

    static ModelJsonParser provideDataSource(kotlinx.serialization.json.Json json) {
        return new ModelJsonParser(json);
    }

    /**
     * Takes a SavedLocations, the type provideRequestHandler returns, so that store has to be
     * built before the PositionStore that wraps it.
     */
    static PositionStore provideStorage(SavedLocations savedLocationRepository) {
        return new PositionStore(savedLocationRepository);
    }

    /**
     * Builds the saved-locations store from the preferences store, the settings holder and the
     * JSON parser, the parser being the type provideDataSource returns.
     */
    static SavedLocations provideRequestHandler( SharedPrefsStore locationPrefs,
                                                      UserSettingsHolder settingsRepository,
                                                      ModelJsonParser modelJsonParser) {
        return new SavedLocationsStore(locationPrefs, settingsRepository, modelJsonParser);
    }

    /**
     * Passes OnboardingModel.class along with the store, tying the holder to that model type.
     */
    static OnboardingModelHolder provideOnboardingStore(SharedPrefsStore prefsStore) {
        return new OnboardingModelHolder(prefsStore, OnboardingModel.class);
    }

    static TraceManager provideNavigator() {
        return new TraceManager();
    }

    static SharedPreferencesStore provideSharedPreferencesStore(SharedPreferences preferences) {
        return new SharedPreferencesStore(preferences);
    }

    AdLoader2 newWeatherPresenter(IConfiguration configuration,
                                  SharedPrefsStore store,
                                  AdParamsCollector uiState, AdParametersInteractor interactor) {

        // The fifth argument comes from kx.a1_2.b(), called afresh on every invocation rather than
        // taken as a parameter, so it cannot be swapped through the injected dependencies.
        return new AdLoader2(configuration, store, uiState, interactor,
                kx.a1_2.b());
    }

    /**
     * Builds nothing; returns whatever configuration the given manager holds at the moment of the
     * call.
     */
    IConfiguration provideConfiguration(ConfigurationManager configurationManager) {
        return configurationManager.getConfiguration();
    }

    Application getApplication() {
        return application;
    }

    /**
     * Creates a new ConfigurationProvider each time, and ConfigurationManagerFactory.get calls
     * this on every request.
     */
    ConfigurationManager provideConfigurationManager() {
        return new ConfigurationProvider();
    }


    Context provideContext() {
        return application;
    }





    AdParamsCollector provideUiState() {
        return new AdParamsCollector();
    }

    /**
     * Returns the platform's default SharedPreferences for the given context, the kind
     * provideSharedPreferencesStore can wrap.
     */
    SharedPreferences provideDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    SharedPrefsStore provideTwnPreferences(Application application) {
        return new SharedPrefsStore(application, "TWNPreferences");
    }

    /**
     * Starts with the page marked not visible; it changes only through HubState.setPageVisible.
     */
    HubState provideHubState() {
        return new HubState(false);
    }

    /**
     * The PrivacyRuleImpl relies on a LocationGate, the type provideHubRepository builds as a
     * PrivacyTracker.
     */
    PrivacyRule provideHubViewModel(LocationGate repository) {
        return new PrivacyRuleImpl(repository);
    }

    /**
     * Gives each PrivacyTracker its own new DispatcherSet, so trackers built by separate calls do
     * not share one.
     */
    LocationGate provideHubRepository(UserSettingsHolder settingsHolder,
                                                           ConsentActions store) {
        return new PrivacyTracker(settingsHolder,
                store, new DispatcherSet());
    }

    PushNotificationTokenService providePushTokenService() {
        return new PushNotificationTokenService();
    }

    /**
     * Protected, so a subclass of this module can override it to return a different Analytics.
     */
    protected Analytics provideAnalytics()  {
        return new DefaultAnalytics();
    }
    protected TimeProvider provideTracker() {
        return new DefaultTimeProvider();
    }

    /**
     * After the listener, the client, remote config manager, telemetry reporter and parser go to
     * UgcUploader unchanged and in that order; HubPresenterFactory supplies them.
     */
    protected UgcUploader provideHubPresenter(OkHttpClient client,
                                                                  RemoteConfigManager remoteConfigManager,
                                                                  TelemetryReporter scheduler,
                                                                  ModelJsonParser modelJsonParser ) {
        // Upload callbacks are not handled here.
        return new UgcUploader(new UgcUploadListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onStart() {

            }
        }, client, remoteConfigManager, scheduler, modelJsonParser);
    }

    /**
     * Reached through a module instance by SettingsPresenterFactory, which passes the onboarding
     * holder first and the remote config manager second.
     */
    GdprManager provideSettingsPresenter(OnboardingModelHolder onboardingModelHolder, RemoteConfigManager dataProvider) {
        return new GdprManager(onboardingModelHolder, dataProvider);
    }
}
