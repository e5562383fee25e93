package app.lazylist;

import lu.s_2;

import y.h0_2;

import z.d0_2;

/**
 * Calculates lists scroll progress percentage
 */

public final class ScrollProgressCalculator {

  /**
   * Worked example: n() = 5, totalItems = 30 and 10 entries in q().c() give 5 / 20 * 100 = 25.
   * Results above 100 are capped at 100.
   */
  public final float lazyListScrollPercent(h0_2 listState, int totalItems) {
    s_2.j(listState, "listState");
    return Math.min(
        ((float) listState.n()
            / (totalItems - listState.q().c().size())) * 100.0F,
        100.0F);
  }

  public final float lazyGridScrollPercent(d0_2 listState, int totalItems) {
    s_2.j(listState, "listState");
    return Math.min(
        ((float) listState.n()
            / (totalItems - listState.q().c().size())) * 100.0F,
        100.0F);
  }

}
