/*
 * Static hook that has a WelleTroModule wrap the analytics tracker in a WebEventTrackingHandler,
 * passing the result through e_2.f.
 */
package welletro.di;

import app.ui.stormcentre.WebEventTrackingHandler;
import analytics3.AnalyticsTracker;

import dagger.internal.Factory;

import js.e_2;

public abstract class WelleTroAnalyticsFactory implements Factory<WebEventTrackingHandler> {
  public static WebEventTrackingHandler proxyProvideWelleTroAnalytics(WelleTroModule instance, AnalyticsTracker trackingManager) {
    return e_2.f(instance.provideWelleTroAnalytics(trackingManager));
  }
}
