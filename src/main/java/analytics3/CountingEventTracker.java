/*
 * Adds a per-instance counter to the base tracker, so events carry an increasing value and are
 * sent under the name "eventTracker".
 */
package analytics3;

public abstract class CountingEventTracker extends BaseEventTracker {

  private int counter = 0;

  public CountingEventTracker(AnalyticsTracker manager) {
    super(manager);
  }

  @Override
  protected String getTrackerName() {
    return "eventTracker";
  }

  protected abstract String getCategory();

  protected int nextValue() {
    // Pre-increments, so the first event gets 1 and the next gets 2.
    return ++counter;
  }

  public void trackCounted(String category, String label) {
    trackEvent2(label, category, getCategory(), nextValue());
  }

  public void trackWithAction(String category, String label, String action){
    trackEvent2(label, category, action, nextValue());
  }

}
