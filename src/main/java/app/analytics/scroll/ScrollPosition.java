/*
 * Abstract scroll state whose percentage ScrollRangeTracker sorts into ranges.
 */
package app.analytics.scroll;

public abstract class ScrollPosition {
    public static final int $stable = 0;

    public abstract float getScrollPercentage();
}
