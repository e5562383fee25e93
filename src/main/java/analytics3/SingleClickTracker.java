/*
 * Click tracker whose event value is always 1 instead of a count.
 */
package analytics3;

public class SingleClickTracker extends ClickTracker {

  public SingleClickTracker(AnalyticsTracker manager) {
    super(manager);
  }

  @Override
  protected int nextValue() {
    return 1;
  }
}
