/*
 * Static factory that gets a deep-link tracker from DynamicLinkModule for the given click tracker,
 * and throws if the module returns null.
 */
package app.di3;

import analytics3.ClickTracker;
import app.deeplink.DeepLinkTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ClickEventTrackerProvider implements Factory<DeepLinkTracker> {
    public static DeepLinkTracker provideClickEventTracker(DynamicLinkModule instance, ClickTracker clickEventCounter) {
        return (DeepLinkTracker) Preconditions.checkNotNullFromProvides(instance.provideClickEventTracker(clickEventCounter));
    }
}
