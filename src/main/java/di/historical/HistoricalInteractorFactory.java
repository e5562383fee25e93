/*
 * Static entry that asks a HistoricalModule for its MonthlyAveragesFetcher, passing the
 * repository, telemetry reporter and time provider through unchanged.
 */
package di.historical;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.core.TimeProvider;
import app.callenor.PondMonthlyAveragesSource;
import app.telemetry2.TelemetryReporter;
import historical.MonthlyAveragesFetcher;

public abstract class HistoricalInteractorFactory implements Factory {
    public static MonthlyAveragesFetcher proxyProvideHistoricalInteractor(HistoricalModule instance,
            PondMonthlyAveragesSource historicalRepository, TelemetryReporter telemetryLogger,
            TimeProvider timeProvider) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null;
        // otherwise the fetcher is returned as is.
        return Preconditions.checkNotNullFromProvides(instance.provideHistoricalInteractor(historicalRepository, telemetryLogger, timeProvider));
    }
}
