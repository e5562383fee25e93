/*
 * A Dagger factory for SingleViewTracker. get() casts its provider's AnalyticsTracker, and
 * provideInstance builds a new tracker through TrackingProviders.Companion.provideEventTracker,
 * throwing if the result is null.
 */
package tracking;

import analytics3.AnalyticsTracker;
import analytics3.SingleViewTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewEventProvider implements Factory<SingleViewTracker> {

    private final Provider provider;

    public ViewEventProvider(Provider provider) {
        this.provider = provider;
    }

    public static ViewEventProvider create(Provider provider) {
        return new ViewEventProvider(provider);
    }

    public static SingleViewTracker provideInstance(AnalyticsTracker trackingManager) {
        return Preconditions.checkNotNullFromProvides(TrackingProviders.Companion.provideEventTracker(trackingManager));
    }

    @Override
    public SingleViewTracker get() {
        return provideInstance((AnalyticsTracker) this.provider.get());
    }
}
