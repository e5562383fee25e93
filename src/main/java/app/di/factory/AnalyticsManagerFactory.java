package app.di.factory;

import android.app.Application;

import app.core.DispatcherProvider;
import app.core.prefs.SharedPrefsStore;
import app.followme.FollowMeManager;
import app.followme.PositionManager;
import app.location.background.FollowMeProvider;
import app.location.current.CurrentLocationFetcher;
import app.settings4.UserSettingsHolder;

import js.c_2;
import js.e_2;

import yt.a_2;

/**
 * Yields a FollowMeManager, not an analytics type, from LocationModule.provideFollowMeManager. It
 * takes PositionManager from LocationProviderFactory and CurrentLocationFetcher from
 * MapRepositoryFactory, so this sits above both in the build order.
 */
public final class AnalyticsManagerFactory implements c_2<FollowMeManager> {
    private final LocationModule module;

    private final a_2<Application> applicationProvider;

    private final a_2<SharedPrefsStore> sharedPrefsStoreProvider;

    private final a_2<PositionManager> positionManagerProvider;

    private final a_2<UserSettingsHolder> userSettingsHolderProvider;

    private final a_2<FollowMeProvider> followMeProviderProvider;

    private final a_2<CurrentLocationFetcher> currentLocationFetcherProvider;

    private final a_2<DispatcherProvider> dispatcherProviderProvider;

    public AnalyticsManagerFactory(LocationModule module,
                                   a_2<Application> applicationProvider,
                                   a_2<SharedPrefsStore> sharedPrefsStoreProvider,
                                   a_2<PositionManager> positionManagerProvider,
                                   a_2<UserSettingsHolder> userSettingsHolderProvider,
                                   a_2<FollowMeProvider> followMeProviderProvider,
                                   a_2<CurrentLocationFetcher> currentLocationFetcherProvider,
                                   a_2<DispatcherProvider> dispatcherProviderProvider) {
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
        // All seven holders are read on every call, in parameter order. A holder that builds fresh
        // objects therefore builds them again for each FollowMeManager requested here.
        return provideInstance(module, applicationProvider.get(), sharedPrefsStoreProvider.get(), positionManagerProvider.get(), userSettingsHolderProvider.get(), followMeProviderProvider.get(), currentLocationFetcherProvider.get(), dispatcherProviderProvider.get());
    }

    public static AnalyticsManagerFactory create(LocationModule module,
                                                 a_2<Application> applicationProvider,
                                                 a_2<SharedPrefsStore> sharedPrefsStoreProvider,
                                                 a_2<PositionManager> positionManagerProvider,
                                                 a_2<UserSettingsHolder> userSettingsHolderProvider,
                                                 a_2<FollowMeProvider> followMeProviderProvider,
                                                 a_2<CurrentLocationFetcher> currentLocationFetcherProvider,
                                                 a_2<DispatcherProvider> dispatcherProviderProvider) {
        // This takes the same eight arguments as the constructor in the same order. Adding a
        // dependency means updating the constructor, create, get and provideInstance together.
        return new AnalyticsManagerFactory(module, applicationProvider, sharedPrefsStoreProvider, positionManagerProvider, userSettingsHolderProvider, followMeProviderProvider, currentLocationFetcherProvider, dispatcherProviderProvider);
    }

    public static FollowMeManager provideInstance(LocationModule module, Application application,
                                                  SharedPrefsStore sharedPrefsStore,
                                                  PositionManager positionManager,
                                                  UserSettingsHolder userSettingsHolder,
                                                  FollowMeProvider followMeProvider,
                                                  CurrentLocationFetcher currentLocationFetcher,
                                                  DispatcherProvider dispatcherProvider) {
        // Argument order is application, prefs store, position manager, settings holder, follow-me
        // provider, location fetcher, dispatcher. ConfigRepositoryFactory consumes the result, so
        // none of these may depend on a ConfigRepository without forming a loop.
        return (FollowMeManager) e_2.f(module.provideFollowMeManager(application, sharedPrefsStore, positionManager, userSettingsHolder, followMeProvider, currentLocationFetcher, dispatcherProvider));
    }
}
