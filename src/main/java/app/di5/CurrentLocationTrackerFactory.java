/*
 * Obtains a CurrentLocationTracker from AppModule.provideCurrentLocationRepository using the
 * shared-preferences store and the remote config manager, then passes the result through js.e_2.f.
 */
package app.di5;

import app.analytics3.RemoteConfigManager;
import app.core.prefs.SharedPrefsStore;
import app.location.current.CurrentLocationTracker;

public abstract class CurrentLocationTrackerFactory implements dagger.internal.Factory<CurrentLocationTracker> {
    public static CurrentLocationTracker provideFromComponentWithKeys(AppModule component,
        SharedPrefsStore storage, RemoteConfigManager remoteConfigManager) {
        return js.e_2.f(component.provideCurrentLocationRepository(storage, remoteConfigManager));
    }
}
