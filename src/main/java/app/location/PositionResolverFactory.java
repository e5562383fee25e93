package app.location;

import js.c_2;

import app.location.background.LocationTracker;

import yt.a_2;

/**
 * Every get() builds a new resolver, and nothing is cached between calls.
 */
public final class PositionResolverFactory implements c_2 {
    private final a_2 provider;

    public PositionResolverFactory(a_2 locationTrackerProvider) {
        this.provider = locationTrackerProvider;
    }

    public static PositionResolverFactory create(a_2 locationTrackerProvider) {
        return new PositionResolverFactory(locationTrackerProvider);
    }

    public static PositionResolver newInstance(LocationTracker locationTracker) {
        return new PositionResolver(locationTracker);
    }

    @Override
    public PositionResolver get() {
        // The provider's value is cast, so anything but a LocationTracker throws
        // ClassCastException here.
        return newInstance((LocationTracker) this.provider.get());
    }
}
