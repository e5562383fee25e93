/*
 * Counting tracker that sends "views" as the action of trackCounted events.
 */
package analytics3;

public abstract class ViewEventTracker extends CountingEventTracker {
  public ViewEventTracker(AnalyticsTracker manager) {
    super(manager);
  }

  @Override
  protected String getCategory() {
    return "views";
  }


}
