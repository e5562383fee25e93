/*
 * Counting tracker that sends "clicks" as the action of trackCounted events.
 */
package analytics3;

public class ClickTracker extends CountingEventTracker {

  public ClickTracker(AnalyticsTracker manager) {
    super(manager);
  }

  @Override
  protected String getCategory() {
    return "clicks";
  }


}
