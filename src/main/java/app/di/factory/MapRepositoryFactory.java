/*
 * Supplies a CurrentLocationFetcher by calling LocationModule.provideLocationSearchInteractor with
 * a location search repository, a country resolver, a telemetry reporter and a permission checker.
 * Construction, directly or through create, only stores the module and four Providers. get()
 * resolves them in that order on each call and hands the values to the static provideInstance,
 * which casts the module's result after e_2.f. The fetcher built here is the type
 * AnalyticsManagerFactory takes as an input for its FollowMeManager.
 */
package app.di.factory;

import app.location.current.CurrentLocationFetcher;
import app.location.search2.LocationSearchRepository;
import app.permissions2.LocationPermissionChecker;
import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;

import dagger.internal.Factory;
import js.e_2;

import javax.inject.Provider;

public final class MapRepositoryFactory implements Factory<CurrentLocationFetcher> {
    private final LocationModule module;

    /**
     * Resolved on each get(), together with the other three providers, before the module is
     * called.
     */
    private final Provider<LocationSearchRepository> locationSearchRepositoryProvider;

    /**
     * Forwarded as the module's second argument and not read here.
     */
    private final Provider<CountryResolver> countryResolverProvider;

    private final Provider<TelemetryReporter> telemetryReporterProvider;

    private final Provider<LocationPermissionChecker> locationPermissionCheckerProvider;

    public MapRepositoryFactory(LocationModule module,
                                Provider<LocationSearchRepository> locationSearchRepositoryProvider,
                                Provider<CountryResolver> countryResolverProvider,
                                Provider<TelemetryReporter> telemetryReporterProvider,
                                Provider<LocationPermissionChecker> locationPermissionCheckerProvider) {
        this.module = module;
        this.locationSearchRepositoryProvider = locationSearchRepositoryProvider;
        this.countryResolverProvider = countryResolverProvider;
        this.telemetryReporterProvider = telemetryReporterProvider;
        this.locationPermissionCheckerProvider = locationPermissionCheckerProvider;
    }

    @Override
    public CurrentLocationFetcher get() {
        // Provider order matches the module's parameter order; a throw in an earlier provider
        // skips the later ones.
        return provideInstance(module, locationSearchRepositoryProvider.get(), countryResolverProvider.get(), telemetryReporterProvider.get(), locationPermissionCheckerProvider.get());
    }

    public static MapRepositoryFactory create(LocationModule module,
                                              Provider<LocationSearchRepository> locationSearchRepositoryProvider,
                                              Provider<CountryResolver> countryResolverProvider,
                                              Provider<TelemetryReporter> telemetryReporterProvider,
                                              Provider<LocationPermissionChecker> locationPermissionCheckerProvider) {
        return new MapRepositoryFactory(module, locationSearchRepositoryProvider, countryResolverProvider, telemetryReporterProvider, locationPermissionCheckerProvider);
    }

    public static CurrentLocationFetcher provideInstance(LocationModule module,
                                                         LocationSearchRepository locationSearchRepository,
                                                         CountryResolver countryResolver,
                                                         TelemetryReporter telemetryReporter,
                                                         LocationPermissionChecker locationPermissionChecker) {
        // The module method's name differs from the returned type; the cast to
        // CurrentLocationFetcher fixes the type callers receive, and a mismatch fails here with
        // ClassCastException.
        return (CurrentLocationFetcher) e_2.f(module.provideLocationSearchInteractor(locationSearchRepository, countryResolver, telemetryReporter, locationPermissionChecker));
    }
}
