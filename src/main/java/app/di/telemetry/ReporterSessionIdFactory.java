/*
 * Supplies the reporter session id as a String. get() takes a TelemetryReporter from its provider,
 * and provide() reads the id through TelemetryModule.getReporterSessionId. It has the same shape
 * and the same Factory<String> type as ReporterIdFactory, so the type alone does not say which id
 * a value is. A null session id fails Dagger's provides check.
 */
package app.di.telemetry;

import app.telemetry6.TelemetryReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReporterSessionIdFactory implements Factory<String> {
    private final TelemetryModule module;

    private final Provider<TelemetryReporter> telemetryReporterProvider;

    public ReporterSessionIdFactory(TelemetryModule module,
                                    Provider<TelemetryReporter> telemetryReporterProvider) {
        this.module = module;
        this.telemetryReporterProvider = telemetryReporterProvider;
    }

    @Override
    public String get() {
        return provide(module, telemetryReporterProvider.get());
    }

    public static ReporterSessionIdFactory create(TelemetryModule module,
                                                  Provider<TelemetryReporter> telemetryReporterProvider) {
        return new ReporterSessionIdFactory(module, telemetryReporterProvider);
    }

    public static String provide(TelemetryModule module, TelemetryReporter telemetryReporter) {
        return Preconditions.checkNotNullFromProvides(module.getReporterSessionId(telemetryReporter));
    }
}
