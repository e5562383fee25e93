/*
 * Static helper that builds the HistoricalWeatherViewModel through
 * HistoricalModule.provideReviewInteractor, forwarding the fetcher, remote config, in-app review
 * and playback callbacks in that order.
 */
package di.historical;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics3.RemoteConfigManager;
import app.callbacks.PlaybackCallbacks;
import app.weather.historical.HistoricalWeatherViewModel;
import inappreview.InAppReviewInteractor;
import historical.MonthlyAveragesFetcher;

public abstract class ReviewInteractorFactory implements Factory {
    public static HistoricalWeatherViewModel proxyProvideReviewInteractor(HistoricalModule instance,
            MonthlyAveragesFetcher historicalInteractor, RemoteConfigManager remoteConfigInteractor,
            InAppReviewInteractor inAppReviewInteractor, PlaybackCallbacks overviewTrackingPackage) {
        // A null result from the module surfaces here as a NullPointerException instead of
        // reaching the screen.
        return Preconditions.checkNotNullFromProvides(instance.provideReviewInteractor(historicalInteractor, remoteConfigInteractor, inAppReviewInteractor, overviewTrackingPackage));
    }
}
