/*
 * Supplies a LocationTracker by calling LocationModule.providePositionRepository with the
 * application, a permission checker, a dispatcher provider, an SDK version provider and a
 * telemetry reporter. The constructor and create only store the module and five Providers. get()
 * resolves them left to right on each call and delegates to the static provideInstance. The
 * resulting LocationTracker type is what LocationProviderFactory consumes.
 */
package app.di.factory;

import android.app.Application;

import app.core.DispatcherProvider;
import app.location.background.LocationTracker;
import app.permissions2.LocationPermissionChecker;
import app.sdk.SdkVersionProvider;
import app.telemetry2.TelemetryReporter;

import dagger.internal.Factory;
import js.e_2;

import javax.inject.Provider;

public final class LocationSourceFactory implements Factory<LocationTracker> {
    private final LocationModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<LocationPermissionChecker> locationPermissionCheckerProvider;

    /**
     * DispatcherProvider is also an input of AnalyticsManagerFactory.
     */
    private final Provider<DispatcherProvider> dispatcherProviderProvider;

    private final Provider<SdkVersionProvider> sdkVersionProviderProvider;

    /**
     * TelemetryReporter is also taken by MapRepositoryFactory.
     */
    private final Provider<TelemetryReporter> telemetryReporterProvider;

    public LocationSourceFactory(LocationModule module,
                                 Provider<Application> applicationProvider,
                                 Provider<LocationPermissionChecker> locationPermissionCheckerProvider,
                                 Provider<DispatcherProvider> dispatcherProviderProvider,
                                 Provider<SdkVersionProvider> sdkVersionProviderProvider,
                                 Provider<TelemetryReporter> telemetryReporterProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.locationPermissionCheckerProvider = locationPermissionCheckerProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
        this.sdkVersionProviderProvider = sdkVersionProviderProvider;
        this.telemetryReporterProvider = telemetryReporterProvider;
    }

    @Override
    public LocationTracker get() {
        // Five provider calls happen on every get(); an exception from one aborts the rest and the
        // module call.
        return provideInstance(module, applicationProvider.get(), locationPermissionCheckerProvider.get(), dispatcherProviderProvider.get(), sdkVersionProviderProvider.get(), telemetryReporterProvider.get());
    }

    public static LocationSourceFactory create(LocationModule module,
                                               Provider<Application> applicationProvider,
                                               Provider<LocationPermissionChecker> locationPermissionCheckerProvider,
                                               Provider<DispatcherProvider> dispatcherProviderProvider,
                                               Provider<SdkVersionProvider> sdkVersionProviderProvider,
                                               Provider<TelemetryReporter> telemetryReporterProvider) {
        return new LocationSourceFactory(module, applicationProvider, locationPermissionCheckerProvider, dispatcherProviderProvider, sdkVersionProviderProvider, telemetryReporterProvider);
    }

    public static LocationTracker provideInstance(LocationModule module, Application application,
                                                  LocationPermissionChecker locationPermissionChecker,
                                                  DispatcherProvider dispatcherProvider,
                                                  SdkVersionProvider sdkVersionProvider,
                                                  TelemetryReporter telemetryReporter) {
        // The module method named providePositionRepository is the one that yields the
        // LocationTracker; its result passes through e_2.f and is cast to that type, failing with
        // ClassCastException on any other type.
        return (LocationTracker) e_2.f(module.providePositionRepository(application, locationPermissionChecker, dispatcherProvider, sdkVersionProvider, telemetryReporter));
    }
}
