/*
 * A static-only entry point that builds a DebouncedEventTracker from a SingleViewTracker and a
 * dispatcher provider through TrackingProviders.Companion, throwing if the provision returns null.
 */
package tracking;

import analytics2.DebouncedEventTracker;

import analytics3.SingleViewTracker;

import app.core.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DispatchedViewEventProvider implements Factory<DebouncedEventTracker> {

    public static DebouncedEventTracker getDispatchedViewEvent(SingleViewTracker viewEventNoCounter, DispatcherProvider dispatcherProvider) {
        return Preconditions.checkNotNullFromProvides(TrackingProviders.Companion.provideDispatchedViewEvent(viewEventNoCounter, dispatcherProvider));
    }
}
