/*
 * Builds the cell content lambda a lazy grid calls for each index: it looks up the news item at
 * that index and draws the composable matching its concrete type. The two size flags go through to
 * every card, while the aspect ratio of plain list items is chosen here. Ad items are matched by
 * id to one of two shared ad layout states. An unknown ad id or an unlisted item type draws
 * nothing in that cell.
 */
package com.rensavel.android.features.news.composables

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.rensavel.android.common.ads.view.PublisherAdViewLayout
import com.rensavel.android.features.media.model.NewsModel
import com.rensavel.android.features.news.model.FeaturedNewsItem
import com.rensavel.android.features.news.model.NewsGridItem
import com.rensavel.android.features.news.model.NewsListItem
import com.rensavel.android.features.news.model.NewsListItemHorizontal
import com.rensavel.android.features.news.model.NewsScreenAd
import com.rensavel.android.features.news.model.NewsScreenItem
import com.rensavel.android.features.news.model.NewsSubFeaturedItem

private fun newsGridItemContent(
    newsItems: List<NewsScreenItem>,
    isLarge: Boolean,
    isCompact: Boolean,
    onNewsModelClick: (NewsModel) -> Unit,
    firstAdView: MutableState<PublisherAdViewLayout>,
    secondAdView: MutableState<PublisherAdViewLayout>
): @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
    when (val newsItem = newsItems[index]) {
        is FeaturedNewsItem -> {
            // isLarge is passed as isTablet and isCompact as isLandscape.
            featuredNewsCard(
                isTablet = isLarge,
                isLandscape = isCompact,
                featuredNewsItem = newsItem.newsModel,
                onNewsModelClick = onNewsModelClick
            )
        }
        is NewsSubFeaturedItem -> {
            subFeaturedNewsItem(
                newsItems = newsItem.news, isLarge,
                isCompact, onNewsModelClick
            )
        }
        is NewsGridItem -> {
            newsGrid(
                newsItems = newsItem.news,
                isLarge,
                isCompact,
                newsItem.showHorizontalItem,
                onNewsModelClick
            )
        }
        is NewsListItem -> {
            // NewsItem.
            val newsItemAspectRatio = when {
                // isLarge takes priority over span, so a large layout uses 1.5 even when span is
                // 0. Otherwise, span 0 (which the span provider turns into the rest of the row)
                // gets 2.21, and any other span gets 1.82.
                isLarge -> 1.5f
                (newsItem.span == 0) -> 2.21f
                else -> 1.82f
            }
            showNewsItem(
                newsItem = newsItem.newsModel,
                modifier = newsItem.modifier,
                isLarge,
                newsItemAspectRatio,
                onNewsModelClick
            )
        }
        is NewsListItemHorizontal -> {
            newsListItemHorizontal(
                modifier = newsItem.modifier,
                isLarge = isLarge,
                isCompact = isCompact,
                newsItem = newsItem.newsModel,
                onNewsModelClick = onNewsModelClick
            )
        }
        is NewsScreenAd -> {
            // Ads are matched by exact id string; an id other than the two below leaves the cell
            // empty.
            when (newsItem.id) {
                "ad_news_screen_1" -> {
                    // The state value is read during composition, so putting a new layout into the
                    // state recomposes this cell with it.
                    showNewsAdView(
                        adLayout = firstAdView.value,
                        isLarge = isLarge
                    )
                }
                "ad_news_screen_2" -> {
                    showNewsAdView(
                        adLayout = secondAdView.value,
                        isLarge = isLarge
                    )
                }
            }
        }
        else -> {
            // Empty Space
        }
    }
}
