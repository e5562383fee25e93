/*
 * Static entry that asks LocationModule for a SearchViewModel built from the search service and
 * the dispatcher set, and fails at once through Dagger's null check if the module returns null.
 */
package app.di.location;

import app.location3.LocationSearchService;
import search.SearchViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core2.DispatcherSet;

public abstract class LocationSearchViewModelFactory implements Factory<SearchViewModel> {
  public static SearchViewModel create(LocationModule module,
      LocationSearchService locationSearchInteractor, DispatcherSet rxSchedulers) {
    return Preconditions.checkNotNullFromProvides(module.createLocationSearchViewModel(locationSearchInteractor, rxSchedulers));
  }
}
