package analytics3;

import app.core.log.Logger2;
import analytics.EventParams;

/**
 * Builds a four-field event map and hands it to the manager under the name returned by
 * getTrackerName().
 */
public abstract class BaseEventTracker {

  private static final String TAG = "e";
  private final AnalyticsTracker manager;

  protected abstract String getTrackerName();

  public BaseEventTracker(AnalyticsTracker manager) {
    this.manager = manager;
  }

  /**
   * Track an event.
   *
   * @param category The event category.
   * @param label    The event label.
   * @param action   The event action.
   * @param value    The event value.
   */
  public void trackEvent2(String category, String label, String action, Object value) {
    Logger2.getInstance().debug(TAG, "trackEvent() called with: category = [" + category + "], label = [" + label + "], action = [" + action + "], value = [" + value + "]");
    String eventCategory = category;
    EventParams data = new EventParams();
    data.put("eventCategory", eventCategory);
    data.put("eventAction", action);
    data.put("eventLabel", label);
    data.put("eventValue", value);

    // The event is sent under the tracker name, not its category; the manager drops it if it has
    // no reporter yet.
    manager.trackNamed(getTrackerName(), data);
  }
}
