/*
 * Produces StaleDataThresholds from the remote config manager. get() takes the manager from its
 * provider, and provide() has TelemetryModule read the StaleDataConfig and wrap it. The thresholds
 * therefore reflect the config returned at the moment get() runs. A null result from the module
 * fails Dagger's provides check.
 */
package app.di.telemetry;

import app.analytics3.RemoteConfigManager;
import app.telemetry2.StaleDataThresholds;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StaleThresholdFactory implements Factory<StaleDataThresholds> {
    private final TelemetryModule module;

    private final Provider<RemoteConfigManager> remoteConfigProvider;

    public StaleThresholdFactory(TelemetryModule module,
                                 Provider<RemoteConfigManager> remoteConfigProvider) {
        this.module = module;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public StaleDataThresholds get() {
        // Each call resolves the provider again and builds a new thresholds object; nothing is
        // kept between calls.
        return provide(module, remoteConfigProvider.get());
    }

    public static StaleThresholdFactory create(TelemetryModule module,
                                               Provider<RemoteConfigManager> remoteConfigProvider) {
        return new StaleThresholdFactory(module, remoteConfigProvider);
    }

    public static StaleDataThresholds provide(TelemetryModule module,
                                              RemoteConfigManager remoteConfigInteractor) {
        return Preconditions.checkNotNullFromProvides(module.createStaleThreshold(remoteConfigInteractor));
    }
}
