/*
 * Maps a news item's span to a grid span. A span of 0 fills what is left of the current line (3 of
 * 4 columns after one is used); any other value is used as a column count.
 */
package com.rensavel.android.features.news.composables

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.rensavel.android.features.news.model.NewsScreenItem

private val newsItemSpanProvider: LazyGridItemSpanScope.(
    newsListItem: NewsScreenItem,
) -> GridItemSpan = { newsListItem ->
    if (newsListItem.span == 0) {
        GridItemSpan(maxCurrentLineSpan)
    } else {
        GridItemSpan(newsListItem.span)
    }
}
