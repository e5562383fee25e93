/*
 * Static entry that builds a LocationResyncController, not a LocationSyncManager, through
 * LocationModule.createLocationSyncManager. It uses the sync manager, the dispatcher provider, the
 * remote config manager and the preferences store, then applies Dagger's null check to the result.
 */
package app.di.location;

import app.analytics3.RemoteConfigManager;
import app.core.DispatcherProvider;
import app.core.prefs.SharedPrefsStore;
import app.location3.LocationSyncManager;
import search.LocationResyncController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocationSyncManagerFactory implements Factory<LocationResyncController> {
  public static LocationResyncController create(LocationModule module,
      LocationSyncManager locationSyncInteractor, DispatcherProvider dispatcherProvider,
      RemoteConfigManager remoteConfigInteractor, SharedPrefsStore appSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(module.createLocationSyncManager(locationSyncInteractor, dispatcherProvider, remoteConfigInteractor, appSharedPreferences));
  }
}
