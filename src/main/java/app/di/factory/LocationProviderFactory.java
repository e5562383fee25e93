/*
 * Supplies a PositionManager that LocationModule.providePositionManager builds from a
 * LocationTracker and a LocationPermissionChecker. get() resolves the tracker provider first, then
 * the checker, and forwards both to the static provideInstance. The LocationTracker input is the
 * type LocationSourceFactory produces, and the PositionManager output is an input of
 * AnalyticsManagerFactory.
 */
package app.di.factory;

import app.followme.PositionManager;
import app.location.background.LocationTracker;
import app.permissions2.LocationPermissionChecker;

import dagger.internal.Factory;
import js.e_2;

import javax.inject.Provider;

public final class LocationProviderFactory implements Factory<PositionManager> {
    private final LocationModule module;

    /**
     * Resolved on every get() rather than once in the constructor.
     */
    private final Provider<LocationTracker> locationTrackerProvider;

    private final Provider<LocationPermissionChecker> locationPermissionCheckerProvider;

    public LocationProviderFactory(LocationModule module,
                                   Provider<LocationTracker> locationTrackerProvider,
                                   Provider<LocationPermissionChecker> locationPermissionCheckerProvider) {
        this.module = module;
        this.locationTrackerProvider = locationTrackerProvider;
        this.locationPermissionCheckerProvider = locationPermissionCheckerProvider;
    }

    @Override
    public PositionManager get() {
        return provideInstance(module, locationTrackerProvider.get(), locationPermissionCheckerProvider.get());
    }

    public static LocationProviderFactory create(LocationModule module,
                                                 Provider<LocationTracker> locationTrackerProvider,
                                                 Provider<LocationPermissionChecker> locationPermissionCheckerProvider) {
        return new LocationProviderFactory(module, locationTrackerProvider, locationPermissionCheckerProvider);
    }

    public static PositionManager provideInstance(LocationModule module,
                                                  LocationTracker locationTracker,
                                                  LocationPermissionChecker locationPermissionChecker) {
        // Passes the module's result through e_2.f and casts it; no Provider is involved, so
        // callers that already hold both values can use this directly.
        return (PositionManager) e_2.f(module.providePositionManager(locationTracker, locationPermissionChecker));
    }
}
