/*
 * Provider methods for the monthly-averages screen, each building one new object from its
 * parameters. The repository wraps the API, the fetcher adds telemetry and a clock to the
 * repository, and the view model wraps the fetcher with remote config, in-app review and playback
 * callbacks. No fields are kept, so whether an instance is shared is decided by whoever calls
 * these methods.
 */
package di.historical;

import app.analytics3.RemoteConfigManager;
import app.callbacks.PlaybackCallbacks;
import app.core.TimeProvider;
import app.callenor.PondMonthlyAveragesSource;
import app.telemetry2.TelemetryReporter;
import app.weather.historical.HistoricalWeatherViewModel;
import inappreview.InAppReviewInteractor;
import com.rensavel.android.common.data.api.CalleNorApi;

import historical.MonthlyAveragesFetcher;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds the monthly-averages chain: CalleNorApi to PondMonthlyAveragesSource to
 * MonthlyAveragesFetcher to HistoricalWeatherViewModel.
 */
public final class HistoricalModule {

    public final MonthlyAveragesFetcher provideHistoricalInteractor(
            PondMonthlyAveragesSource historicalRepository,
            TelemetryReporter telemetryLogger,
            TimeProvider timeProvider
    ) {
        // The fetcher gets the same three collaborators in the same order as this method's
        // parameters, with nothing added or defaulted here.
        return new MonthlyAveragesFetcher(
                historicalRepository,
                telemetryLogger,
                timeProvider
        );
    }

    public final HistoricalWeatherViewModel provideReviewInteractor(
            MonthlyAveragesFetcher historicalInteractor,
            RemoteConfigManager remoteConfigInteractor,
            InAppReviewInteractor inAppReviewInteractor,
            PlaybackCallbacks overviewTrackingPackage
    ) {
        // The view model's dispatcher is fixed here to the shared coroutines IO dispatcher from
        // Dispatchers.getIO() and is not a parameter, so callers of this method cannot substitute
        // another dispatcher.
        return new HistoricalWeatherViewModel(
                historicalInteractor,
                Dispatchers.getIO(),
                remoteConfigInteractor,
                inAppReviewInteractor,
                overviewTrackingPackage
        );
    }

    public final PondMonthlyAveragesSource provideHistoricalRepository(
            CalleNorApi calleNorApi
    ) {
        return new PondMonthlyAveragesSource(calleNorApi);
    }
}
