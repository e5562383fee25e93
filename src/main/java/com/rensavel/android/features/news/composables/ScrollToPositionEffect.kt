/*
 * Watches the grid's visible items through a snapshot flow and suspends until the caller's
 * coroutine is cancelled. Each change fires position callbacks and yields a scroll percent.
 * Repeated percents and non-positive percents are then filtered out, and what remains is
 * discarded.
 */
package com.rensavel.android.features.news.composables

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import com.rensavel.android.features.news.model.NewsScrollToPositionInfo
import kotlinx.coroutines.flow.distinctUntilChanged
import app.lazylist.ScrollProgressCalculator

suspend fun ScrollToPositionEffect(
    lazyGridState: LazyGridState,
    scrollProgressCalculator: ScrollProgressCalculator,
    index: Int,
    onScrollToPosition: (info: NewsScrollToPositionInfo) -> Unit
) {
    snapshotFlow(visibleItemsSupplier(lazyGridState))
        .scrollToPositionFlow(
            scrollProgressCalculator,
            lazyGridState,
            index,
            onScrollToPosition
        )
        .distinctUntilChanged()
        .upwardScrollPercentFlow
        .collect(noOpFloatCollector)
}
