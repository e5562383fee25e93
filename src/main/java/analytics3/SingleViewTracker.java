/*
 * View tracker sending the value 1 on every event, not a count.
 */
package analytics3;

public class SingleViewTracker extends ViewEventTracker {

  public SingleViewTracker(AnalyticsTracker manager) {
    super(manager);
  }

  @Override
  protected int nextValue() {
    return 1;
  }
}
