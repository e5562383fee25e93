/*
 * Turns each upstream emission of visible grid items into a scroll percent. For every emission it
 * computes the percent for the given index from the grid state, reports a position info for each
 * visible item, then emits the percent downstream. The emitted list itself is not used; visible
 * items are read again from the grid state's current layout info.
 */
package com.rensavel.android.features.news.composables

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import com.rensavel.android.features.news.model.NewsScrollToPositionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.lazylist.ScrollProgressCalculator

internal fun Flow<List<LazyGridItemInfo>>.scrollToPositionFlow(
    scrollProgressCalculator: ScrollProgressCalculator,
    lazyGridState: LazyGridState,
    index: Int,
    onScrollToPosition: (info: NewsScrollToPositionInfo) -> Unit
): Flow<Float> {
    val filteredFlow = this
    return object : Flow<Float> {
        override suspend fun collect(collector: FlowCollector<Float>) {
            val positionCollector = object : FlowCollector<List<LazyGridItemInfo>> {
                override suspend fun emit(value: List<LazyGridItemInfo>) {
                    val scrollPercent = scrollProgressCalculator.lazyGridScrollPercent(
                        lazyGridState,
                        index,
                    )

                    // Callbacks run before the emit, so every visible item is reported even when
                    // downstream later drops the percent as a duplicate or as non-positive.
                    lazyGridState.layoutInfo.visibleItemsInfo.forEach { itemInfo ->
                        val scrollToPositionInfo = NewsScrollToPositionInfo(
                            itemInfo.index,
                            scrollPercent
                        )
                        onScrollToPosition(scrollToPositionInfo)
                    }
                    collector.emit(scrollPercent)
                }
            }
            filteredFlow.collect(positionCollector)
        }
    }
}
