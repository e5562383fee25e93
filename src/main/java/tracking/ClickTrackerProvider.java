/*
 * A Dagger factory for SingleClickTracker. get() pulls an AnalyticsTracker from its provider and
 * passes it to provideInstance, which builds a new tracker through TrackingProviders.Companion and
 * throws if the result is null.
 */
package tracking;

import analytics3.AnalyticsTracker;
import analytics3.SingleClickTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClickTrackerProvider implements Factory<SingleClickTracker> {
    private final Provider provider;

    public ClickTrackerProvider(Provider provider) {
        this.provider = provider;
    }

    public static ClickTrackerProvider create(Provider provider) {
        return new ClickTrackerProvider(provider);
    }

    public static SingleClickTracker provideInstance(AnalyticsTracker trackingManager) {
        return Preconditions.checkNotNullFromProvides(TrackingProviders.Companion.provideClickTracker(trackingManager));
    }

    @Override
    public SingleClickTracker get() {
        return provideInstance((AnalyticsTracker) this.provider.get());
    }
}
