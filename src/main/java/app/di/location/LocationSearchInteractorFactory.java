/*
 * Static entry that forwards its seven dependencies unchanged to
 * LocationModule.createLocationSearchInteractor and returns the LocationSearchService it builds.
 * The module checks each argument for null first, and Dagger's checkNotNullFromProvides then
 * guards the result, so a null from the module throws instead of reaching an injection site. The
 * class is abstract and has only a static method, so it cannot be instantiated itself.
 */
package app.di.location;

import android.app.Application;

import app.core.DispatcherProvider;
import app.followme.FollowMeManager;
import app.location.search2.LocationLookupRepository;
import app.location.search2.LocationSearchRepository;
import app.location3.LocationSearchService;
import app.serialization.CountryResolver;
import app.telemetry2.TelemetryLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocationSearchInteractorFactory implements Factory<LocationSearchService> {
  public static LocationSearchService create(LocationModule module,
      FollowMeManager followMeManager, LocationSearchRepository locationSearchRepository,
      LocationLookupRepository placeCodeSearchRepository, TelemetryLogger telemetryLogger,
      CountryResolver appLocale, Application appContext,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(module.createLocationSearchInteractor(followMeManager, locationSearchRepository, placeCodeSearchRepository, telemetryLogger, appLocale, appContext, dispatcherProvider));
  }
}
