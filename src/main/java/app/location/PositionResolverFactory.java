/*
 * Dagger factory that builds a PositionResolver. It draws a LocationTracker from the injected
 * provider on each get call. create wraps a provider, and newInstance builds directly from a
 * tracker.
 */
package app.location;

import dagger.internal.Factory;

import app.location.background.LocationTracker;

import javax.inject.Provider;

public final class PositionResolverFactory implements Factory {
    private final Provider provider;

    public PositionResolverFactory(Provider locationTrackerProvider) {
        this.provider = locationTrackerProvider;
    }

    public static PositionResolverFactory create(Provider locationTrackerProvider) {
        return new PositionResolverFactory(locationTrackerProvider);
    }

    public static PositionResolver newInstance(LocationTracker locationTracker) {
        return new PositionResolver(locationTracker);
    }

    @Override
    public PositionResolver get() {
        // The provider is raw, so its value is cast to LocationTracker; any other type fails here
        // with a ClassCastException.
        return newInstance((LocationTracker) this.provider.get());
    }
}
