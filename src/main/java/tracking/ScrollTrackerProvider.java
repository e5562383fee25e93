/*
 * A static-only entry point that builds a ScrollTracker through TrackingProviders.Companion, which
 * reads the scroll tracking delay from the configuration's GA tracking settings. A null result
 * throws.
 */
package tracking;

import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import analytics3.AnalyticsTracker;

import app.core.DispatcherProvider;
import app.home.ui.ScrollTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ScrollTrackerProvider implements Factory<ScrollTracker> {

    public static ScrollTracker getScrollTracker(AnalyticsTracker trackingManager, IConfiguration appConfig, DispatcherProvider dispatcherProvider) {
        return Preconditions.checkNotNullFromProvides(TrackingProviders.Companion.provideScrollTracker(trackingManager, appConfig, dispatcherProvider));
    }
}
