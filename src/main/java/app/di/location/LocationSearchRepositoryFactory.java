/*
 * Provider-backed factory for LocationSearchRepository. It holds the module plus providers for the
 * Application and the search API, and each get() takes one value from each provider and hands them
 * to the static provide method. That method calls LocationModule.createLocationSearchRepository
 * and rejects a null result through Dagger's provides check.
 */
package app.di.location;

import android.app.Application;

import com.rensavel.android.common.data.api.LocationSearchApi;

import app.location.search2.LocationSearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationSearchRepositoryFactory implements Factory<LocationSearchRepository> {
  private final LocationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<LocationSearchApi> locationSearchApiProvider;

  public LocationSearchRepositoryFactory(LocationModule module,
      Provider<Application> applicationProvider,
      Provider<LocationSearchApi> locationSearchApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.locationSearchApiProvider = locationSearchApiProvider;
  }

  @Override
  public LocationSearchRepository get() {
    // Nothing is cached here, so every get() resolves both providers again and builds a new
    // repository; reuse of one instance has to come from scoping outside this class.
    return provide(module, applicationProvider.get(), locationSearchApiProvider.get());
  }

  public static LocationSearchRepositoryFactory create(LocationModule module,
      Provider<Application> applicationProvider,
      Provider<LocationSearchApi> locationSearchApiProvider) {
    return new LocationSearchRepositoryFactory(module, applicationProvider, locationSearchApiProvider);
  }

  public static LocationSearchRepository provide(LocationModule module, Application application,
      LocationSearchApi locationSearchApi) {
    return Preconditions.checkNotNullFromProvides(module.createLocationSearchRepository(application, locationSearchApi));
  }
}
