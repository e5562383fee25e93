/*
 * Static helper that builds an AdComScoreTracker through AdsModule from a ComScoreTracker and
 * telemetry.
 */
package di.video;

import app.analytics2.AdComScoreTracker;
import analytics2.ComScoreTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.telemetry2.TelemetryReporter;

public abstract class ComScoreTrackerFactory implements Factory {
    public static AdComScoreTracker proxyProvideComScoreTracker(AdsModule instance,
            ComScoreTracker comScoreManager, TelemetryReporter telemetryLogger) {
        // A null tracker from the module throws NullPointerException here rather than later.
        return Preconditions.checkNotNullFromProvides(instance.provideComScoreTracker(comScoreManager, telemetryLogger));
    }
}
