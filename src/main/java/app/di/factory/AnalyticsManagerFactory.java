/*
 * Supplies Dagger with a FollowMeManager by delegating to LocationModule.provideFollowMeManager.
 * The constructor, or the static create that mirrors it, only stores the module and seven
 * Providers, so nothing is resolved until get(). get() then reads every provider once, in the
 * module's parameter order, and hands the values to the static provideInstance, which callers can
 * also use directly with dependencies they already hold. No instance is kept here, so whether
 * repeated get() calls share one FollowMeManager is up to the module and to how the component
 * wraps this factory.
 */
package app.di.factory;

import android.app.Application;

import app.core.DispatcherProvider;
import app.core.prefs.SharedPrefsStore;
import app.followme.FollowMeManager;
import app.followme.PositionManager;
import app.location.background.FollowMeProvider;
import app.location.current.CurrentLocationFetcher;
import app.settings4.UserSettingsHolder;

import dagger.internal.Factory;
import js.e_2;

import javax.inject.Provider;

public final class AnalyticsManagerFactory implements Factory<FollowMeManager> {
    /**
     * Held for the lifetime of the factory; provideInstance calls its provideFollowMeManager on
     * every get().
     */
    private final LocationModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<SharedPrefsStore> sharedPrefsStoreProvider;

    /**
     * PositionManager is the type LocationProviderFactory produces, so that factory can serve as
     * this provider.
     */
    private final Provider<PositionManager> positionManagerProvider;

    private final Provider<UserSettingsHolder> userSettingsHolderProvider;

    private final Provider<FollowMeProvider> followMeProviderProvider;

    /**
     * CurrentLocationFetcher is the type MapRepositoryFactory produces.
     */
    private final Provider<CurrentLocationFetcher> currentLocationFetcherProvider;

    private final Provider<DispatcherProvider> dispatcherProviderProvider;

    public AnalyticsManagerFactory(LocationModule module,
                                   Provider<Application> applicationProvider,
                                   Provider<SharedPrefsStore> sharedPrefsStoreProvider,
                                   Provider<PositionManager> positionManagerProvider,
                                   Provider<UserSettingsHolder> userSettingsHolderProvider,
                                   Provider<FollowMeProvider> followMeProviderProvider,
                                   Provider<CurrentLocationFetcher> currentLocationFetcherProvider,
                                   Provider<DispatcherProvider> dispatcherProviderProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.sharedPrefsStoreProvider = sharedPrefsStoreProvider;
        this.positionManagerProvider = positionManagerProvider;
        this.userSettingsHolderProvider = userSettingsHolderProvider;
        this.followMeProviderProvider = followMeProviderProvider;
        this.currentLocationFetcherProvider = currentLocationFetcherProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    @Override
    public FollowMeManager get() {
        // Java evaluates arguments left to right, so the providers run in the order listed; if one
        // throws, the later ones are never called and the module is not reached.
        return provideInstance(module, applicationProvider.get(), sharedPrefsStoreProvider.get(), positionManagerProvider.get(), userSettingsHolderProvider.get(), followMeProviderProvider.get(), currentLocationFetcherProvider.get(), dispatcherProviderProvider.get());
    }

    /**
     * Building the factory this way calls no provider; all work starts only at get().
     */
    public static AnalyticsManagerFactory create(LocationModule module,
                                                 Provider<Application> applicationProvider,
                                                 Provider<SharedPrefsStore> sharedPrefsStoreProvider,
                                                 Provider<PositionManager> positionManagerProvider,
                                                 Provider<UserSettingsHolder> userSettingsHolderProvider,
                                                 Provider<FollowMeProvider> followMeProviderProvider,
                                                 Provider<CurrentLocationFetcher> currentLocationFetcherProvider,
                                                 Provider<DispatcherProvider> dispatcherProviderProvider) {
        return new AnalyticsManagerFactory(module, applicationProvider, sharedPrefsStoreProvider, positionManagerProvider, userSettingsHolderProvider, followMeProviderProvider, currentLocationFetcherProvider, dispatcherProviderProvider);
    }

    public static FollowMeManager provideInstance(LocationModule module, Application application,
                                                  SharedPrefsStore sharedPrefsStore,
                                                  PositionManager positionManager,
                                                  UserSettingsHolder userSettingsHolder,
                                                  FollowMeProvider followMeProvider,
                                                  CurrentLocationFetcher currentLocationFetcher,
                                                  DispatcherProvider dispatcherProvider) {
        // The module's result passes through e_2.f and is then cast, so a value of any other type
        // fails here with ClassCastException rather than later at the caller.
        return (FollowMeManager) e_2.f(module.provideFollowMeManager(application, sharedPrefsStore, positionManager, userSettingsHolder, followMeProvider, currentLocationFetcher, dispatcherProvider));
    }
}
