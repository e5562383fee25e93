/*
 * Turns repository news into the ordered item list the news screen renders, with optional ad
 * slots. fetchNews loads the feed for a location, reports the outcome to telemetry and rewraps the
 * result so callers get only the inner news model. buildNewsScreenItems and buildGridLayout are
 * two independent layouts over the same NewsUiModel list. The first picks each item's type and
 * padding by its index. The second groups items into a featured entry, a sub-featured strip and
 * grid blocks. Both insert ads after the content is placed, so ad positions count the final list.
 */
package app.news

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.news2.NewsRepository
import app.serialization.AppLocale
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import app.network3.Resource
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.media.model.NewsListModel
import com.rensavel.android.features.news.model.FeaturedNewsItem
import com.rensavel.android.features.news.model.NewsGridItem
import com.rensavel.android.features.news.model.NewsListItem
import com.rensavel.android.features.news.model.NewsListItemHorizontal
import com.rensavel.android.features.news.model.NewsScreenAd
import com.rensavel.android.features.news.model.NewsScreenItem
import com.rensavel.android.features.news.model.NewsSubFeaturedItem
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Cause
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Level

/**
 * Reads news from [NewsRepository] and builds the items the news screen renders.
 */
class NewsScreenBuilder(
    private val newsRepository: NewsRepository,
    private val appLocale: AppLocale,
    private val telemetryLogger: TelemetryReporter,
) {

    /**
     * Fetches news for the given location, reports the result to telemetry and
     * logs an error when the news is inactive or empty.
     */
    suspend fun fetchNews(currentLocation: LocationModel): Resource<NewsListModel?> {
        // A missing place code becomes an empty string for the repository, while telemetry below
        // still receives the original nullable value.
        val placeCode = currentLocation.placeCode ?: ""
        val language = appLocale.getNormalizedLanguage()
        val resource = newsRepository.fetchNews(placeCode, language)

        // Reported for every result, success or failure, before the data is inspected.
        telemetryLogger.reportResource(
            Category.CMSData,
            Event.News,
            resource,
            placeCode = currentLocation.placeCode,
            src = TelemetrySource.APP,
        )

        val rawNews = resource.data

        // Checked only when data arrived. A null news field also counts as empty, since
        // isNullOrEmpty is true for a null list. Either case logs an error, but the data is still
        // returned.
        if (rawNews != null && (rawNews.news?.availability == "TemporarilyInactive" || rawNews.news?.newsList.isNullOrEmpty())) {
            telemetryLogger.logEventWithMap(
                Category.CMSData,
                Event.News,
                Cause.MissingData,
                Level.Error,
                "News unavailable",
                resource,
                placeCode = currentLocation.placeCode,
                src = TelemetrySource.APP,
            )
        }

        // Keeps status, error and response but unwraps data one level to its news field, so data
        // is null whenever the fetched model or its news field is null.
        return Resource<NewsListModel?>(
            resource.status,
            resource.data?.news,
            resource.error,
            resource.response,
        )
    }

    fun buildNewsScreenItems(newsItems: List<NewsUiModel>, hideAds: Boolean): List<NewsScreenItem> {
        if (newsItems.isEmpty()) return emptyList()

        val newsScreenItems: MutableList<NewsScreenItem> = mutableListOf()

        // Indexes 4–5 and 12–17 become half-width list items (span 1). Index 0 is the featured
        // item and index 1 a full-span list item; any other index is horizontal.
        newsItems.forEachIndexed { index, listItem ->
            newsScreenItems.add(
                if (index in FIRST_BLOCK || index in SECOND_BLOCK) {
                    // Pairs cells left and right: 4 gets start padding and 5 end; in the second
                    // block even indexes (12, 14, 16) get start and odd ones end.
                    val itemModifier = if(index == FIRST_BLOCK.first || index >= GRID_SIZE && index % 2 == 0) {
                        Modifier.padding(start = 12.dp)
                    } else {
                        Modifier.padding(end = 12.dp)
                    }
                    NewsListItem(listItem, span = 1, itemModifier)
                } else if (index == 0) {
                    FeaturedNewsItem(listItem)
                } else if (index == 1) {
                    NewsListItem(listItem, span = 0, Modifier.padding(horizontal = 12.dp))
                } else {
                    NewsListItemHorizontal(listItem, Modifier.padding(horizontal = 12.dp))
                }
            )
        }

        if (!hideAds) {
            // The second insert runs on a list already one longer, so with 20 items the ads land
            // at 6 and 13: after item 5 and just before item 12. Capping at newsItems.size keeps
            // short lists in range; with 3 items both go to index 3, leaving ad 1 before ad 2.
            newsScreenItems.add(FIRST_AD_INDEX.coerceAtMost(newsItems.size), NewsScreenAd(REC_AD_2_ID))
            newsScreenItems.add((FIRST_AD_INDEX * 2 + 1).coerceAtMost(newsItems.size), NewsScreenAd(REC_AD_1_ID))
        }

        return newsScreenItems
    }

    /**
     * Clamps both bounds to the list and returns empty when start is past the end; end must still
     * not fall below the clamped start.
     */
    private fun safeSubList(list: List<NewsUiModel>, start: Int, end: Int): List<NewsUiModel> {
        if (start > list.size) return emptyList()
        return list.subList(start.coerceAtLeast(0), end.coerceAtMost(list.size))
    }

    /**
     * Item 0 is featured, items 1 until gridSize are sub-featured and gridSize until 2*gridSize
     * form one grid block. The rest fill blocks of 2*gridSize whose full-width flag alternates,
     * starting with true. gridSize must be at least 1 because chunked needs a positive size.
     */
    fun buildGridLayout(newsItems: List<NewsUiModel>, hideAds: Boolean, gridSize: Int): List<NewsScreenItem> {
        if (newsItems.isEmpty()) return emptyList()

        val newsScreenItems: MutableList<NewsScreenItem> = mutableListOf()

        newsItems.firstOrNull()?.let { newsScreenItems.add(FeaturedNewsItem(it)) }
        // Added even when its slice is empty, so any non-empty input yields at least three entries
        // before ads.
        newsScreenItems.add(NewsSubFeaturedItem(safeSubList(newsItems, 1, gridSize)))

        val fullGridSubList = safeSubList(newsItems, gridSize, gridSize * 2)
        newsScreenItems.add(NewsGridItem(fullGridSubList, isFullWidth = false))

        var isFullWidth = false
        // With gridSize 4 and 20 items, 8–15 form a full-width block and 16–19 a narrow one.
        safeSubList(newsItems, gridSize * 2,
            newsItems.size).chunked(gridSize * 2).forEach { subList ->
            isFullWidth = !isFullWidth
            newsScreenItems.add(NewsGridItem(subList, isFullWidth))
        }

        if (!hideAds) {
            // Index 3 follows the first grid block. It is capped by the news count, so with one
            // news item the ad goes right after the featured item.
            newsScreenItems.add(3.coerceAtMost(newsItems.size), NewsScreenAd(REC_AD_1_ID))
            // Needs two or more chunked blocks, i.e. more than 4*gridSize items. In the 20-item
            // example the order becomes featured, sub-featured, grid, ad 1, wide block, ad 2,
            // narrow block.
            if (newsScreenItems.size - 1 >= WIDE_GRID_SIZE) {
                newsScreenItems.add(WIDE_GRID_SIZE.coerceAtMost(newsItems.size), NewsScreenAd(REC_AD_2_ID))
            }
        }

        return newsScreenItems
    }

    companion object {
        private const val REC_AD_1_ID = "ad_news_screen_1"
        private const val REC_AD_2_ID = "ad_news_screen_2"
        private val FIRST_BLOCK = 4..5
        private val SECOND_BLOCK = 12..17
        private const val GRID_SIZE = 12
        private const val FIRST_AD_INDEX = 6
        private const val WIDE_GRID_SIZE = 5
    }
}
