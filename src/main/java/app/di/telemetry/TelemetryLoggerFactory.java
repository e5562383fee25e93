/*
 * Assembles a TelemetryLogger from five inputs held as providers: the reporter, a time source, the
 * remote config manager, the built TelemetryConfig and the stale-data thresholds. get() resolves
 * all five and hands them to the static provide(), which delegates to
 * TelemetryModule.createTelemetryLogger and applies Dagger's null check. Three of these inputs
 * have the same types that TelemetryReporterFactory, TelemetryConfigFactory and
 * StaleThresholdFactory produce.
 */
package app.di.telemetry;

import app.analytics3.RemoteConfigManager;
import app.core.TimeProvider;
import app.telemetry2.StaleDataThresholds;
import app.telemetry2.TelemetryLogger;
import app.telemetry6.TelemetryConfig;
import app.telemetry6.TelemetryReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelemetryLoggerFactory implements Factory<TelemetryLogger> {
    private final TelemetryModule module;

    private final Provider<TelemetryReporter> telemetryReporterProvider;

    private final Provider<TimeProvider> timeProviderProvider;

    private final Provider<RemoteConfigManager> remoteConfigProvider;

    /**
     * Remote config reaches the logger twice: once through this already built TelemetryConfig, and
     * once through remoteConfigProvider, as the raw TelemetryRemoteConfig that the module reads
     * again.
     */
    private final Provider<TelemetryConfig> telemetryConfigProvider;

    private final Provider<StaleDataThresholds> staleThresholdProvider;

    public TelemetryLoggerFactory(TelemetryModule module,
                                  Provider<TelemetryReporter> telemetryReporterProvider,
                                  Provider<TimeProvider> timeProviderProvider,
                                  Provider<RemoteConfigManager> remoteConfigProvider,
                                  Provider<TelemetryConfig> telemetryConfigProvider,
                                  Provider<StaleDataThresholds> staleThresholdProvider) {
        this.module = module;
        this.telemetryReporterProvider = telemetryReporterProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.telemetryConfigProvider = telemetryConfigProvider;
        this.staleThresholdProvider = staleThresholdProvider;
    }

    @Override
    public TelemetryLogger get() {
        // Java evaluates arguments left to right, so the providers are resolved in field order;
        // nothing is stored, so every get() creates a new logger.
        return provide(module, telemetryReporterProvider.get(), timeProviderProvider.get(), remoteConfigProvider.get(), telemetryConfigProvider.get(), staleThresholdProvider.get());
    }

    public static TelemetryLoggerFactory create(TelemetryModule module,
                                                Provider<TelemetryReporter> telemetryReporterProvider,
                                                Provider<TimeProvider> timeProviderProvider,
                                                Provider<RemoteConfigManager> remoteConfigProvider,
                                                Provider<TelemetryConfig> telemetryConfigProvider,
                                                Provider<StaleDataThresholds> staleThresholdProvider) {
        return new TelemetryLoggerFactory(module, telemetryReporterProvider, timeProviderProvider, remoteConfigProvider, telemetryConfigProvider, staleThresholdProvider);
    }

    /**
     * The last parameter is named like a provider, but it is the resolved StaleDataThresholds
     * value.
     */
    public static TelemetryLogger provide(TelemetryModule module,
                                          TelemetryReporter telemetryReporter,
                                          TimeProvider timeProvider,
                                          RemoteConfigManager remoteConfigInteractor,
                                          TelemetryConfig telemetryConfig,
                                          StaleDataThresholds telemetryStaleThresholdProvider) {
        return Preconditions.checkNotNullFromProvides(module.createTelemetryLogger(telemetryReporter, timeProvider, remoteConfigInteractor, telemetryConfig, telemetryStaleThresholdProvider));
    }
}
