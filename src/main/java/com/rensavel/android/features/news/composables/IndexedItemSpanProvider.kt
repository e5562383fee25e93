/*
 * Lifts a span function over news items into the index-based span lambda a lazy grid expects,
 * passing the grid's span scope through as receiver.
 */
package com.rensavel.android.features.news.composables

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.rensavel.android.features.news.model.NewsScreenItem

private fun itemSpanProvider(
    spanProvider: LazyGridItemSpanScope.(NewsScreenItem) -> GridItemSpan,
    newsItems: List<NewsScreenItem>
): LazyGridItemSpanScope.(Int) -> GridItemSpan = { index: Int ->
    spanProvider(this, newsItems[index])
}
