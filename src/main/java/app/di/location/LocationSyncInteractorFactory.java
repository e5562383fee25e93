/*
 * Static entry that passes its nine dependencies, in the module method's own parameter order, to
 * LocationModule.createLocationSyncInteractor and returns the LocationSyncManager it builds. The
 * reordering that the LocationSyncManager constructor needs happens inside the module, not here.
 * The result goes through Dagger's checkNotNullFromProvides, so a null from the module throws a
 * NullPointerException at this point.
 */
package app.di.location;

import android.app.Application;

import app.core.DispatcherProvider;
import app.followme.FollowMeManager;
import app.followme.PositionStore;
import app.location.search2.LocationLookupRepository;
import app.location.search2.LocationSearchRepository;
import app.location3.LocationSyncManager;
import app.serialization.CountryResolver;
import app.settings4.UserSettingsHolder;
import app.telemetry2.TelemetryLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocationSyncInteractorFactory implements Factory<LocationSyncManager> {
  public static LocationSyncManager create(LocationModule module,
      FollowMeManager followMeManager, LocationSearchRepository locationSearchRepository,
      LocationLookupRepository placeCodeSearchRepository, TelemetryLogger telemetryLogger,
      CountryResolver appLocale, PositionStore locationManager,
      UserSettingsHolder userSettingRepository, Application appContext,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(module.createLocationSyncInteractor(followMeManager, locationSearchRepository, placeCodeSearchRepository, telemetryLogger, appLocale, locationManager, userSettingRepository, appContext, dispatcherProvider));
  }
}
