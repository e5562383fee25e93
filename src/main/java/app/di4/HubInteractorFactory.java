/*
 * Supplies an AdvancedLocationManager by collecting six dependencies from their providers and
 * passing them to the static AppModule.provideHubInteractor, so no module instance is held. The
 * order of the providers in the constructor, create, proxyProvideHubInteractor and get must match
 * provideHubInteractor's parameters. Because all six types differ, a mismatched position fails to
 * compile instead of wiring the wrong object.
 */
package app.di4;

import android.app.Application;

import app.core.prefs.SharedPrefsStore;
import app.followme.FollowMeManager;
import app.followme.PositionStore;
import app.settings4.UserSettingsHolder;
import app.widget.work.WidgetWorkScheduler;

public final class HubInteractorFactory implements dagger.internal.Factory<AdvancedLocationManager> {
    /**
     * Supplies the Application passed first; like every provider here, it is read once per get.
     */
    private final javax.inject.Provider<Application> applicationProvider;

    /**
     * Supplies the PositionStore that becomes the manager's second constructor argument;
     * AppModule.provideStorage builds this type from a SavedLocations.
     */
    private final javax.inject.Provider<PositionStore> savedLocationRepositoryProvider;

    private final javax.inject.Provider<FollowMeManager> followMeManagerProvider;

    private final javax.inject.Provider<WidgetWorkScheduler> widgetWorkSchedulerProvider;

    /**
     * Supplies the SharedPrefsStore passed fifth, in the position provideHubInteractor names
     * prefsStore.
     */
    private final javax.inject.Provider<SharedPrefsStore> locationPrefsProvider;

    /**
     * Supplies the UserSettingsHolder passed last; RepositoryFactory in this package produces this
     * type.
     */
    private final javax.inject.Provider<UserSettingsHolder> settingsRepositoryProvider;

  public HubInteractorFactory(javax.inject.Provider<Application> applicationProvider,
                              javax.inject.Provider<PositionStore> savedLocationRepositoryProvider,
                              javax.inject.Provider<FollowMeManager> followMeManagerProvider,
                              javax.inject.Provider<WidgetWorkScheduler> widgetWorkSchedulerProvider,
                              javax.inject.Provider<SharedPrefsStore>
                                                      locationPrefsProvider,
                              javax.inject.Provider<UserSettingsHolder> settingsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedLocationRepositoryProvider = savedLocationRepositoryProvider;
    this.followMeManagerProvider = followMeManagerProvider;
    this.widgetWorkSchedulerProvider = widgetWorkSchedulerProvider;
    this.locationPrefsProvider = locationPrefsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static HubInteractorFactory create(javax.inject.Provider<Application>
                                                    applicationProvider,
                                            javax.inject.Provider<PositionStore>
                                                    savedLocationRepositoryProvider,
                                            javax.inject.Provider<FollowMeManager> followMeManagerProvider, javax.inject.Provider<WidgetWorkScheduler>
                                                    widgetWorkSchedulerProvider, javax.inject.Provider<SharedPrefsStore>
                                                    locationPrefsProvider, javax.inject.Provider<UserSettingsHolder>
                                                    settingsRepositoryProvider) {
    return new HubInteractorFactory(applicationProvider, savedLocationRepositoryProvider, followMeManagerProvider, widgetWorkSchedulerProvider, locationPrefsProvider, settingsRepositoryProvider);
  }

  /**
   * Builds the manager from ready values without going through providers, passing the result of
   * provideHubInteractor through js.e_2.f.
   */
  public static AdvancedLocationManager proxyProvideHubInteractor(
      Application application, PositionStore savedLocationRepository, FollowMeManager followMeManager,
      WidgetWorkScheduler widgetWorkScheduler, SharedPrefsStore locationPrefs,
      UserSettingsHolder settingsRepository) {
    return js.e_2.f(AppModule.provideHubInteractor(application,
        savedLocationRepository, followMeManager, widgetWorkScheduler, locationPrefs, settingsRepository));
  }

  @Override
  public AdvancedLocationManager get() {
    // Calls each provider once, left to right, so every get builds a new AdvancedLocationManager
    // from whatever the providers return at that moment.
    return proxyProvideHubInteractor(applicationProvider.get(), savedLocationRepositoryProvider.get(),
        followMeManagerProvider.get(), widgetWorkSchedulerProvider.get(), locationPrefsProvider.get(),
        settingsRepositoryProvider.get());
  }
}
