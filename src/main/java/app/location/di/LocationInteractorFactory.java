/*
 * Dagger factory that supplies a DaldeVelViewModel. It holds the LocationModule and one Provider
 * for each of the ten dependencies. The constructor and create only store references, so no
 * dependency is resolved until get() runs. get() pulls a value from each Provider and hands all
 * ten to proxyProvideLocationInteractor. That method calls
 * LocationModule.provideLocationInteractor and returns the result after passing it through e_2.f.
 */
package app.location.di;

import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;
import app.analytics3.RemoteConfigManager;
import app.core.DispatcherProvider;
import app.core.prefs.SharedPrefsStore;
import app.di4.AdvancedLocationManager;
import app.daldevel.DaldeVelViewModel;
import app.permissions2.LocationPermissionChecker;
import app.permissions2.NotificationPermissionChecker;
import app.nortato.NortaToTracker;
import cnp.subscription.NotificationSubscriptions;
import dagger.internal.Factory;
import javax.inject.Provider;
import js.e_2;

public final class LocationInteractorFactory implements Factory {
    /**
     * The Providers are raw types, so get() casts each result; a Provider that yields the wrong
     * type fails with ClassCastException only when get() is called.
     */
    private final Provider advancedLocationManagerProvider;
    private final Provider appSharedPreferencesProvider;
    private final Provider clickEventNoCounterProvider;
    private final Provider cnpSubscriptionInteractorProvider;
    private final Provider dispatcherProviderProvider;
    private final LocationModule module;
    private final Provider notificationPermissionInteractorProvider;
    private final Provider remoteConfigInteractorProvider;
    private final Provider nortaToInteractorProvider;
    private final Provider viewEventNoCounterProvider;
    private final Provider locationPermissionInteractorProvider;

    /**
     * The parameter order here and in create differs from the order the fields are declared in.
     * Callers must pass the providers in this order, because each one is stored by position and
     * later cast to a fixed type.
     */
    public LocationInteractorFactory(LocationModule module, Provider advancedLocationManagerProvider, Provider locationPermissionInteractorProvider, Provider cnpSubscriptionInteractorProvider, Provider dispatcherProviderProvider, Provider appSharedPreferencesProvider, Provider remoteConfigInteractorProvider, Provider nortaToInteractorProvider, Provider clickEventNoCounterProvider, Provider viewEventNoCounterProvider, Provider notificationPermissionInteractorProvider) {
        this.module = module;
        this.advancedLocationManagerProvider = advancedLocationManagerProvider;
        this.locationPermissionInteractorProvider = locationPermissionInteractorProvider;
        this.cnpSubscriptionInteractorProvider = cnpSubscriptionInteractorProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
        this.appSharedPreferencesProvider = appSharedPreferencesProvider;
        this.remoteConfigInteractorProvider = remoteConfigInteractorProvider;
        this.nortaToInteractorProvider = nortaToInteractorProvider;
        this.clickEventNoCounterProvider = clickEventNoCounterProvider;
        this.viewEventNoCounterProvider = viewEventNoCounterProvider;
        this.notificationPermissionInteractorProvider = notificationPermissionInteractorProvider;
    }

    /**
     * Static entry point that does the same as the constructor and checks nothing. A null module
     * or a null provider shows up only later, as a NullPointerException inside get().
     */
    public static LocationInteractorFactory create(LocationModule module, Provider advancedLocationManagerProvider, Provider locationPermissionInteractorProvider, Provider cnpSubscriptionInteractorProvider, Provider dispatcherProviderProvider, Provider appSharedPreferencesProvider, Provider remoteConfigInteractorProvider, Provider nortaToInteractorProvider, Provider clickEventNoCounterProvider, Provider viewEventNoCounterProvider, Provider notificationPermissionInteractorProvider) {
        return new LocationInteractorFactory(module, advancedLocationManagerProvider, locationPermissionInteractorProvider, cnpSubscriptionInteractorProvider, dispatcherProviderProvider, appSharedPreferencesProvider, remoteConfigInteractorProvider, nortaToInteractorProvider, clickEventNoCounterProvider, viewEventNoCounterProvider, notificationPermissionInteractorProvider);
    }

    /**
     * Takes dependencies that are already resolved, in the same order as
     * LocationModule.provideLocationInteractor, and forwards them unchanged, so it can be called
     * without a factory instance. Null arguments are rejected by the module's own checks before
     * the view model is built.
     */
    public static DaldeVelViewModel proxyProvideLocationInteractor(LocationModule module, AdvancedLocationManager advancedLocationManager, LocationPermissionChecker locationPermissionInteractor, NotificationSubscriptions cnpSubscriptionInteractor, DispatcherProvider dispatcherProvider, SharedPrefsStore appSharedPreferences, RemoteConfigManager remoteConfigInteractor, NortaToTracker nortaToInteractor, SingleClickTracker clickEventNoCounter, SingleViewTracker viewEventNoCounter, NotificationPermissionChecker notificationPermissionInteractor) {
        return (DaldeVelViewModel) e_2.f(module.provideLocationInteractor(advancedLocationManager, locationPermissionInteractor, cnpSubscriptionInteractor, dispatcherProvider, appSharedPreferences, remoteConfigInteractor, nortaToInteractor, clickEventNoCounter, viewEventNoCounter, notificationPermissionInteractor));
    }

    @Override
    public DaldeVelViewModel get() {
        // Each call asks every Provider once, casts the values in the order the module method
        // expects, and calls the module once. The module builds a new DaldeVelViewModel on every
        // call. Adding a dependency means changing the fields, the constructor, create, this
        // method and the proxy together.
        return proxyProvideLocationInteractor(this.module, (AdvancedLocationManager) this.advancedLocationManagerProvider.get(), (LocationPermissionChecker) this.locationPermissionInteractorProvider.get(), (NotificationSubscriptions) this.cnpSubscriptionInteractorProvider.get(), (DispatcherProvider) this.dispatcherProviderProvider.get(), (SharedPrefsStore) this.appSharedPreferencesProvider.get(), (RemoteConfigManager) this.remoteConfigInteractorProvider.get(), (NortaToTracker) this.nortaToInteractorProvider.get(), (SingleClickTracker) this.clickEventNoCounterProvider.get(), (SingleViewTracker) this.viewEventNoCounterProvider.get(), (NotificationPermissionChecker) this.notificationPermissionInteractorProvider.get());
    }
}
