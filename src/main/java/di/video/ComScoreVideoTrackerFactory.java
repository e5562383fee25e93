/*
 * Static helper that builds the VideoAnalyticsListener through AdsModule from ComScore, a partner
 * matcher and telemetry.
 */
package di.video;

import analytics2.ComScoreTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics2.VideoAnalyticsListener;
import app.telemetry2.TelemetryReporter;
import partner.PartnerMatcher;

public abstract class ComScoreVideoTrackerFactory implements Factory {
    public static VideoAnalyticsListener proxyProvideComScoreVideoTracker(AdsModule instance,
            ComScoreTracker comScoreManager, PartnerMatcher videoPartnerNameProvider,
            TelemetryReporter telemetryLogger) {
        // Arguments are forwarded in the same order as provideComScoreVideoTracker takes them; a
        // null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideComScoreVideoTracker(comScoreManager, videoPartnerNameProvider, telemetryLogger));
    }
}
