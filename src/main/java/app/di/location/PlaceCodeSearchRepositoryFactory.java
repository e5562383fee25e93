/*
 * Static entry that gets a LocationLookupRepository from LocationModule using only the search API
 * and passes it through Dagger's null check before returning it.
 */
package app.di.location;

import com.rensavel.android.common.data.api.LocationSearchApi;

import app.location.search2.LocationLookupRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PlaceCodeSearchRepositoryFactory implements Factory<LocationLookupRepository> {
  public static LocationLookupRepository create(LocationModule module,
      LocationSearchApi locationSearchApi) {
    return Preconditions.checkNotNullFromProvides(module.createPlaceCodeSearchRepository(locationSearchApi));
  }
}
