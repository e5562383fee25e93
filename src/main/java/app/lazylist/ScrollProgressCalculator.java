/*
 * Converts the scroll position of a Compose lazy list or lazy grid into a percentage, using the
 * same formula for both.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import lu.s_2;



/**
 * Calculates lists scroll progress percentage
 */

public final class ScrollProgressCalculator {

  /**
   * Divides the first visible index by how many items can still scroll out of view (total minus
   * currently visible), scales by 100 and caps at 100; with 50 items, 10 visible and the first
   * visible at 20, this gives 20 / 40 * 100 = 50.
   */
  public final float lazyListScrollPercent(LazyListState listState, int totalItems) {
    s_2.j(listState, "listState");
    return Math.min(
        ((float) listState.getFirstVisibleItemIndex()
            / (totalItems - listState.getLayoutInfo().getVisibleItemsInfo().size())) * 100.0F,
        100.0F);
  }

  /**
   * Same formula for a grid, where each visible cell counts as one item.
   */
  public final float lazyGridScrollPercent(LazyGridState listState, int totalItems) {
    s_2.j(listState, "listState");
    return Math.min(
        ((float) listState.getFirstVisibleItemIndex()
            / (totalItems - listState.getLayoutInfo().getVisibleItemsInfo().size())) * 100.0F,
        100.0F);
  }

}
