package app.di.factory;

import android.app.Application;

import app.core.DispatcherProvider;
import app.location.background.LocationTracker;
import app.permissions2.LocationPermissionChecker;
import app.sdk.SdkVersionProvider;
import app.telemetry2.TelemetryReporter;

import js.c_2;
import js.e_2;

import yt.a_2;

/**
 * Yields the LocationTracker at the bottom of the location chain. It goes to
 * LocationProviderFactory, then to PositionManager, and on to FollowMeManager.
 */
public final class LocationSourceFactory implements c_2<LocationTracker> {
    private final LocationModule module;

    private final a_2<Application> applicationProvider;

    private final a_2<LocationPermissionChecker> locationPermissionCheckerProvider;

    private final a_2<DispatcherProvider> dispatcherProviderProvider;

    private final a_2<SdkVersionProvider> sdkVersionProviderProvider;

    private final a_2<TelemetryReporter> telemetryReporterProvider;

    public LocationSourceFactory(LocationModule module,
                                 a_2<Application> applicationProvider,
                                 a_2<LocationPermissionChecker> locationPermissionCheckerProvider,
                                 a_2<DispatcherProvider> dispatcherProviderProvider,
                                 a_2<SdkVersionProvider> sdkVersionProviderProvider,
                                 a_2<TelemetryReporter> telemetryReporterProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.locationPermissionCheckerProvider = locationPermissionCheckerProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
        this.sdkVersionProviderProvider = sdkVersionProviderProvider;
        this.telemetryReporterProvider = telemetryReporterProvider;
    }

    @Override
    public LocationTracker get() {
        // All five holders are read on every call, in parameter order. This class keeps no
        // instance.
        return provideInstance(module, applicationProvider.get(), locationPermissionCheckerProvider.get(), dispatcherProviderProvider.get(), sdkVersionProviderProvider.get(), telemetryReporterProvider.get());
    }

    public static LocationSourceFactory create(LocationModule module,
                                               a_2<Application> applicationProvider,
                                               a_2<LocationPermissionChecker> locationPermissionCheckerProvider,
                                               a_2<DispatcherProvider> dispatcherProviderProvider,
                                               a_2<SdkVersionProvider> sdkVersionProviderProvider,
                                               a_2<TelemetryReporter> telemetryReporterProvider) {
        return new LocationSourceFactory(module, applicationProvider, locationPermissionCheckerProvider, dispatcherProviderProvider, sdkVersionProviderProvider, telemetryReporterProvider);
    }

    public static LocationTracker provideInstance(LocationModule module, Application application,
                                                  LocationPermissionChecker locationPermissionChecker,
                                                  DispatcherProvider dispatcherProvider,
                                                  SdkVersionProvider sdkVersionProvider,
                                                  TelemetryReporter telemetryReporter) {
        // The module method called is providePositionRepository. Arguments go as application,
        // permission checker, dispatcher, SDK version provider and telemetry reporter, and that
        // order must follow the module signature.
        return (LocationTracker) e_2.f(module.providePositionRepository(application, locationPermissionChecker, dispatcherProvider, sdkVersionProvider, telemetryReporter));
    }
}
