/*
 * Constructs the location search and sync objects from their dependencies. The two repository
 * types made here are parameters of both LocationSearchService and LocationSyncManager. The sync
 * manager is in turn the input to LocationResyncController, and the search service is the input to
 * SearchViewModel. Every method checks each argument for null through Kotlin's Intrinsics before
 * any constructor runs, so a missing dependency fails with the parameter's name rather than later
 * inside the built object. The module has no fields, and each call builds new instances.
 */
package app.di.location;

import android.app.Application;

import com.rensavel.android.common.data.api.LocationSearchApi;

import app.analytics3.RemoteConfigManager;
import app.core.DispatcherProvider;
import app.core.prefs.SharedPrefsStore;
import app.followme.FollowMeManager;
import app.followme.PositionStore;
import app.location.search2.LocationLookupRepository;
import app.location.search2.LocationSearchRepository;
import app.location3.LocationSearchService;
import app.location3.LocationSyncManager;
import app.serialization.CountryResolver;
import app.settings4.UserSettingsHolder;
import app.telemetry2.TelemetryLogger;
import search.LocationResyncController;
import search.SearchViewModel;

import kotlin.jvm.internal.Intrinsics;

import kx.a1_2;

import app.core2.DispatcherSet;

public final class LocationModule {
  /**
   * Builds the search service from the follow-me manager, both repositories, the telemetry logger,
   * the country resolver, the application and the dispatcher provider, and passes them to the
   * constructor in the same order it receives them.
   */
  public LocationSearchService createLocationSearchInteractor(
      FollowMeManager followMeManager,
      LocationSearchRepository locationSearchRepository,
      LocationLookupRepository placeCodeSearchRepository,
      TelemetryLogger telemetryLogger,
      CountryResolver appLocale,
      Application appContext,
      DispatcherProvider dispatcherProvider) {
    Intrinsics.checkNotNullParameter(followMeManager, "followMeManager");
    Intrinsics.checkNotNullParameter(locationSearchRepository, "locationSearchRepository");
    Intrinsics.checkNotNullParameter(placeCodeSearchRepository, "placeCodeSearchRepository");
    Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
    Intrinsics.checkNotNullParameter(appLocale, "appLocale");
    Intrinsics.checkNotNullParameter(appContext, "appContext");
    Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
    return new LocationSearchService(
        followMeManager,
        locationSearchRepository,
        placeCodeSearchRepository,
        telemetryLogger,
        appLocale,
        appContext,
        dispatcherProvider);
  }

  /**
   * Wraps a LocationSearchService in a SearchViewModel; each call yields a new view model, so any
   * sharing depends on scoping outside this module.
   */
  public SearchViewModel createLocationSearchViewModel(
      LocationSearchService locationSearchInteractor, DispatcherSet rxSchedulers) {
    Intrinsics.checkNotNullParameter(locationSearchInteractor, "locationSearchInteractor");
    Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
    // The middle argument comes from the static call a1_2.b(), made again on each invocation; it
    // is not a parameter here, so the graph cannot supply a different value.
    return new SearchViewModel(
        locationSearchInteractor, a1_2.b(), rxSchedulers);
  }

  /**
   * Only this repository needs the Application as well as the API; LocationLookupRepository at the
   * bottom is built from the API alone.
   */
  public LocationSearchRepository createLocationSearchRepository(
      Application appContext, LocationSearchApi locationSearchApi) {
    Intrinsics.checkNotNullParameter(appContext, "appContext");
    Intrinsics.checkNotNullParameter(locationSearchApi, "locationSearchApi");
    return new LocationSearchRepository(appContext, locationSearchApi);
  }

  /**
   * Builds the sync manager, which takes everything the search service takes plus the position
   * store and the user settings holder.
   */
  public LocationSyncManager createLocationSyncInteractor(
      FollowMeManager followMeManager,
      LocationSearchRepository locationSearchRepository,
      LocationLookupRepository placeCodeSearchRepository,
      TelemetryLogger telemetryLogger,
      CountryResolver appLocale,
      PositionStore locationManager,
      UserSettingsHolder userSettingRepository,
      Application appContext,
      DispatcherProvider dispatcherProvider) {
    Intrinsics.checkNotNullParameter(followMeManager, "followMeManager");
    Intrinsics.checkNotNullParameter(locationSearchRepository, "locationSearchRepository");
    Intrinsics.checkNotNullParameter(placeCodeSearchRepository, "placeCodeSearchRepository");
    Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
    Intrinsics.checkNotNullParameter(appLocale, "appLocale");
    Intrinsics.checkNotNullParameter(locationManager, "locationManager");
    Intrinsics.checkNotNullParameter(userSettingRepository, "userSettingRepository");
    Intrinsics.checkNotNullParameter(appContext, "appContext");
    Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
    // The constructor's order differs from the parameters: the two repositories come first and the
    // follow-me manager moves to fifth, after the position store, so any change to either
    // signature must keep the two orders matched.
    return new LocationSyncManager(
        locationSearchRepository,
        placeCodeSearchRepository,
        telemetryLogger,
        locationManager,
        followMeManager,
        userSettingRepository,
        appLocale,
        appContext,
        dispatcherProvider);
  }

  /**
   * Returns a LocationResyncController built over a LocationSyncManager together with the
   * dispatcher provider, the remote config manager and the shared preferences store, passed in
   * parameter order.
   */
  public LocationResyncController createLocationSyncManager(
      LocationSyncManager locationSyncInteractor,
      DispatcherProvider dispatcherProvider,
      RemoteConfigManager remoteConfigInteractor,
      SharedPrefsStore appSharedPreferences) {
    Intrinsics.checkNotNullParameter(locationSyncInteractor, "locationSyncInteractor");
    Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
    Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
    Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
    return new LocationResyncController(
        locationSyncInteractor,
        dispatcherProvider,
        remoteConfigInteractor,
        appSharedPreferences);
  }

  /**
   * Builds LocationLookupRepository from the search API alone; the same API type also feeds
   * LocationSearchRepository above.
   */
  public LocationLookupRepository createPlaceCodeSearchRepository(
      LocationSearchApi locationSearchApi) {
    Intrinsics.checkNotNullParameter(locationSearchApi, "locationSearchApi");
    return new LocationLookupRepository(locationSearchApi);
  }
}
