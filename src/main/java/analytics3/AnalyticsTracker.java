/*
 * Wraps an event reporter built in initialize and forwards page views and named events to it,
 * logging each one under a debug tag first. The reporter is built from a factory's dispatcher and
 * reporter, so calls made before initialize are logged and then dropped.
 */
package analytics3;

import android.content.Context;

import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import ads.params.AdParamsCollector;
import analytics.AnalyticsFactory;
import analytics.EventParams;
import analytics.EventReporter;
import analytics.ReportingAdapter;
import app.core.log.Logger2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class AnalyticsTracker {

  /**
   * Null until initialize runs; each track method checks it and skips reporting while it is null.
   */
  private EventReporter tracker;


  public final void initialize(Context context,
                               IConfiguration config,
                               AdParamsCollector dataProviderManager) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(config, "config");
    Intrinsics.checkNotNullParameter(dataProviderManager, "dataProviderManager");

    AnalyticsFactory analyticsFactory = new AnalyticsFactory(context, config, dataProviderManager);
    tracker = new ReportingAdapter(analyticsFactory.createDispatcher(), analyticsFactory.createReporter());
  }

  public final void track(EventParams data) {
    Intrinsics.checkNotNullParameter(data, "data");
    Logger2.getInstance().debug("TrackGA", "Tracking:" + data.getParams());
    if (tracker != null) tracker.reportPageView(data);
  }

  public final void trackNamed(String eventName, EventParams trackingData) {
    Intrinsics.checkNotNullParameter(eventName, "eventName");
    // trackingData may be null; the log then shows nothing after the event name, and the null is
    // still passed on.
    Map map = trackingData != null ? trackingData.getParams() : null;
    Logger2.getInstance().debug("TrackGA",
        "Tracking:" + eventName + ": " + (map != null ? map : "")
             );
    if (tracker != null) tracker.reportEvent(eventName, trackingData);
  }
}
