/*
 * Supplies the reporter id string. get() resolves a TelemetryReporter from its provider, and
 * provide() asks TelemetryModule.getReporterId to read the id from that reporter. Which reporter
 * instance the id comes from depends on how that provider is scoped. A null id fails Dagger's
 * provides check.
 */
package app.di.telemetry;

import app.telemetry6.TelemetryReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReporterIdFactory implements Factory<String> {
    private final TelemetryModule module;

    private final Provider<TelemetryReporter> telemetryReporterProvider;

    public ReporterIdFactory(TelemetryModule module,
                             Provider<TelemetryReporter> telemetryReporterProvider) {
        this.module = module;
        this.telemetryReporterProvider = telemetryReporterProvider;
    }

    @Override
    public String get() {
        // The reporter is fetched again on every call, so nothing is cached between calls.
        return provide(module, telemetryReporterProvider.get());
    }

    public static ReporterIdFactory create(TelemetryModule module,
                                           Provider<TelemetryReporter> telemetryReporterProvider) {
        return new ReporterIdFactory(module, telemetryReporterProvider);
    }

    public static String provide(TelemetryModule module, TelemetryReporter telemetryReporter) {
        return Preconditions.checkNotNullFromProvides(module.getReporterId(telemetryReporter));
    }
}
