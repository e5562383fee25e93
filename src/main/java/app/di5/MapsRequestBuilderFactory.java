/*
 * Builds a MapsRequestBuilder on demand. The constructor or create stores an AppModule and eight
 * raw javax.inject.Provider instances, and each get() reads those providers, casts the values and
 * hands them to provideRepository. provideRepository calls AppModule.provideMapsConfigInteractor
 * and passes the result through js.e_2.f. Nothing is cached here, so each get() call asks every
 * provider again and runs the module method again. The static provideRepository can also be called
 * directly with values that are already built.
 */
package app.di5;

import app.analytics3.RemoteConfigManager;
import app.core.TimeProvider;
import app.di4.AdvancedLocationManager;
import app.location.background.FollowMeProvider;
import app.maps.MapsRequestBuilder;
import app.telemetry6.TelemetryConfig;

public final class MapsRequestBuilderFactory implements dagger.internal.Factory<MapsRequestBuilder> {
    private final AppModule component;
    /**
     * Raw providers carry no type, so a provider yielding the wrong type fails with
     * ClassCastException only when get() casts its value.
     */
    private final javax.inject.Provider remoteConfigurationProvider;
    private final javax.inject.Provider timeProviderProvider;
    private final javax.inject.Provider locationSearchRepositoryProvider;
    private final javax.inject.Provider locationManagerProvider;
    private final javax.inject.Provider followMeProviderProvider;
    /**
     * Supplies the userAgent argument of provideRepository, while keyProvider supplies the version
     * argument.
     */
    private final javax.inject.Provider nameProvider;
    private final javax.inject.Provider keyProvider;
    private final javax.inject.Provider telemetryConfigurationProvider;

    public MapsRequestBuilderFactory(AppModule component, javax.inject.Provider remoteConfigurationProvider,
        javax.inject.Provider timeProviderProvider, javax.inject.Provider locationSearchRepositoryProvider, javax.inject.Provider locationManagerProvider,
        javax.inject.Provider followMeProviderProvider, javax.inject.Provider nameProvider, javax.inject.Provider keyProvider,
        javax.inject.Provider telemetryConfigurationProvider) {
        this.component = component;
        this.remoteConfigurationProvider = remoteConfigurationProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.locationSearchRepositoryProvider = locationSearchRepositoryProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.followMeProviderProvider = followMeProviderProvider;
        this.nameProvider = nameProvider;
        this.keyProvider = keyProvider;
        this.telemetryConfigurationProvider = telemetryConfigurationProvider;
    }

    /**
     * Gives the same result as calling the constructor with the same arguments in the same order.
     */
    public static MapsRequestBuilderFactory create(AppModule component, javax.inject.Provider remoteConfigurationProvider,
        javax.inject.Provider timeProviderProvider, javax.inject.Provider locationSearchRepositoryProvider, javax.inject.Provider locationManagerProvider,
        javax.inject.Provider followMeProviderProvider, javax.inject.Provider nameProvider, javax.inject.Provider keyProvider,
        javax.inject.Provider telemetryConfigurationProvider) {
        return new MapsRequestBuilderFactory(component, remoteConfigurationProvider, timeProviderProvider,
            locationSearchRepositoryProvider, locationManagerProvider, followMeProviderProvider, nameProvider,
            keyProvider, telemetryConfigurationProvider);
    }

    /**
     * Forwards all eight values unchanged and in the same order to the module method, with
     * locationSearchRepository typed as gs.a_2.
     */
    public static MapsRequestBuilder provideRepository(AppModule appModule, RemoteConfigManager remoteConfiguration,
        TimeProvider timeProvider, gs.a_2 locationSearchRepository,
        AdvancedLocationManager advancedLocationManager, FollowMeProvider followMeProvider,
        String userAgent, String version, TelemetryConfig telemetryConfiguration) {
        return js.e_2.f(
                appModule.provideMapsConfigInteractor(remoteConfiguration, timeProvider,
                        locationSearchRepository, advancedLocationManager, followMeProvider,
                        userAgent, version, telemetryConfiguration));
    }

    @Override
    public MapsRequestBuilder get() {
        // Seven providers are read with get() and cast. locationSearchRepositoryProvider is the
        // exception: it is handed as a whole to js.b_2.a, whose result fills the gs.a_2 parameter.
        // Java evaluates arguments left to right, so the providers are queried in parameter order.
        return provideRepository(component,
            (RemoteConfigManager) remoteConfigurationProvider.get(),
            (TimeProvider) timeProviderProvider.get(),
            js.b_2.a(locationSearchRepositoryProvider),
            (AdvancedLocationManager) locationManagerProvider.get(),
            (FollowMeProvider) followMeProviderProvider.get(),
            (String) nameProvider.get(),
            (String) keyProvider.get(),
            (TelemetryConfig) telemetryConfigurationProvider.get());
    }
}
