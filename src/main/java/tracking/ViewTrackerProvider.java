/*
 * A static-only entry point that returns a new ClickTracker from
 * TrackingProviders.Companion.provideViewTracker and rejects a null result.
 */
package tracking;

import analytics3.AnalyticsTracker;
import analytics3.ClickTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewTrackerProvider implements Factory<ClickTracker> {

    public static ClickTracker getViewTracker(AnalyticsTracker trackingManager) {
        return Preconditions.checkNotNullFromProvides(TrackingProviders.Companion.provideViewTracker(trackingManager));
    }
}
