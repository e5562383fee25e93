/*
 * Builds the TelemetryReporter from a Context, the TelemetryConfig and an anonymous user id
 * string, each held as a provider. get() resolves all three and passes them to provide(), which
 * calls TelemetryModule.createTelemetryReporter and fails at once through Dagger's null check. The
 * reporter id and session id factories both read their values from a reporter of this type.
 */
package app.di.telemetry;

import android.content.Context;

import app.telemetry6.TelemetryConfig;
import app.telemetry6.TelemetryReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelemetryReporterFactory implements Factory<TelemetryReporter> {
    private final TelemetryModule module;

    private final Provider<Context> contextProvider;

    private final Provider<TelemetryConfig> telemetryConfigProvider;

    /**
     * The anonymous user id is a plain String; apart from the null checks, nothing here checks its
     * value, so an empty id is passed through.
     */
    private final Provider<String> anonymousUserIdProvider;

    public TelemetryReporterFactory(TelemetryModule module, Provider<Context> contextProvider,
                                    Provider<TelemetryConfig> telemetryConfigProvider,
                                    Provider<String> anonymousUserIdProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.telemetryConfigProvider = telemetryConfigProvider;
        this.anonymousUserIdProvider = anonymousUserIdProvider;
    }

    @Override
    public TelemetryReporter get() {
        // Each call resolves the three providers and constructs a new reporter; nothing here keeps
        // one reporter across calls.
        return provide(module, contextProvider.get(), telemetryConfigProvider.get(), anonymousUserIdProvider.get());
    }

    public static TelemetryReporterFactory create(TelemetryModule module,
                                                  Provider<Context> contextProvider,
                                                  Provider<TelemetryConfig> telemetryConfigProvider,
                                                  Provider<String> anonymousUserIdProvider) {
        return new TelemetryReporterFactory(module, contextProvider, telemetryConfigProvider, anonymousUserIdProvider);
    }

    public static TelemetryReporter provide(TelemetryModule module, Context context,
                                            TelemetryConfig telemetryConfig, String anonymousUserId) {
        return Preconditions.checkNotNullFromProvides(module.createTelemetryReporter(context, telemetryConfig, anonymousUserId));
    }
}
