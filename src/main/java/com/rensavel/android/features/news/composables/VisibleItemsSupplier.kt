/*
 * Supplies a lambda that reads the grid's current visible items, for snapshotFlow to observe.
 */
package com.rensavel.android.features.news.composables

import androidx.compose.foundation.lazy.grid.LazyGridState

internal fun visibleItemsSupplier(lazyGridState: LazyGridState) =
    {
        lazyGridState.layoutInfo.visibleItemsInfo
    }
