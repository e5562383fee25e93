/*
 * Builds the TelemetryConfig from app version info and remote config. get() resolves both
 * providers, and provide() delegates to TelemetryModule.createTelemetryConfig, which reads two
 * remote config objects and copies their values into the config. The result passes Dagger's null
 * check before it is used.
 */
package app.di.telemetry;

import app.analytics3.RemoteConfigManager;
import app.startup2.VersionInfo;
import app.telemetry6.TelemetryConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelemetryConfigFactory implements Factory<TelemetryConfig> {
    private final TelemetryModule module;

    private final Provider<VersionInfo> versionProvider;

    private final Provider<RemoteConfigManager> remoteConfigProvider;

    public TelemetryConfigFactory(TelemetryModule module, Provider<VersionInfo> versionProvider,
                                  Provider<RemoteConfigManager> remoteConfigProvider) {
        this.module = module;
        this.versionProvider = versionProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public TelemetryConfig get() {
        // Both providers are resolved on every call, so each get() builds a config from the remote
        // values current at that moment.
        return provide(module, versionProvider.get(), remoteConfigProvider.get());
    }

    public static TelemetryConfigFactory create(TelemetryModule module,
                                                Provider<VersionInfo> versionProvider,
                                                Provider<RemoteConfigManager> remoteConfigProvider) {
        return new TelemetryConfigFactory(module, versionProvider, remoteConfigProvider);
    }

    /**
     * The VersionInfo parameter is named versionProvider, but it is an already resolved value, not
     * a Provider.
     */
    public static TelemetryConfig provide(TelemetryModule module,
                                          VersionInfo versionProvider,
                                          RemoteConfigManager remoteConfigInteractor) {
        return Preconditions.checkNotNullFromProvides(module.createTelemetryConfig(versionProvider, remoteConfigInteractor));
    }
}
