/*
 * Turns a key function over news items into an index-based lambda; an index outside the list
 * throws.
 */
package com.rensavel.android.features.news.composables

import com.rensavel.android.features.news.model.NewsScreenItem

private fun itemAccessor(
    keyProvider: (NewsScreenItem) -> Any,
    newsItems: List<NewsScreenItem>
) = { index: Int ->
    keyProvider(newsItems[index])
}
