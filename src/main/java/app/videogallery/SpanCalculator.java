/*
 * Chooses grid span values from two flags, using a single shared instance.
 */
package app.videogallery;

public final class SpanCalculator {
    public static final SpanCalculator INSTANCE = new SpanCalculator();

    private SpanCalculator() {
    }

    public final int spanCountFor(boolean isEmpty, boolean isTabletPortrait) {
        // Empty in tablet portrait gives 3, empty otherwise gives 2, and any non-empty case gives
        // 1 whatever the orientation.
        if (isEmpty && isTabletPortrait) {
            return 3;
        }
        return isEmpty ? 2 : 1;
    }

    public final int singleColumnSpan(boolean isTabletPortrait) {
        // Returns a DimenResources constant, not a count.
        return isTabletPortrait ? DimenResources.tabletPortraitDimen : DimenResources.defaultDimen;
    }
}
