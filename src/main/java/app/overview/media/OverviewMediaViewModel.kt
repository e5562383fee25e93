/*
 * Loads overview media cards for a location by fetching news and videos concurrently on an
 * IO-dispatcher coroutine scope, then merges them into one list. Each loader posts its own first
 * card to a dedicated LiveData as soon as its list is built, so those single-card streams can
 * update before the combined list. Once both loads finish, the two lists are merged, video first,
 * and the playback callbacks are notified before the merged list is posted. All LiveData writes
 * use postValue because they run off the main thread.
 */
package app.overview.media

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cards.CardType
import app.core.DispatcherProvider
import app.network3.Resource
import app.news.NewsScreenBuilder
import app.callbacks.PlaybackCallbacks
import app.semantics.properties.CacheDurationPolicy
import app.serialization.AppLocale
import app.startup2.getSimpleClassName
import app.startup2.logDebugWithTag
import app.video.VideoFeedInteractor
import com.rensavel.android.common.configuration.model.ThumbnailLoadingConfig
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.media.model.MediaCard
import com.rensavel.android.features.media.model.NewsListModel
import com.rensavel.android.features.video.model.PlacementType
import com.rensavel.android.features.video.model.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class OverviewMediaViewModel(
    private val videosInteractor: VideoFeedInteractor,
    private val newsInteractor: NewsScreenBuilder,
    private val appLocale: AppLocale,
    dispatcherProvider: DispatcherProvider,
    private val overviewTrackingPackage: PlaybackCallbacks,
    private val thumbnailLoadingConfig: ThumbnailLoadingConfig
) {
    /**
     * Holds the merged news-and-video list, replaced whole on every completed load.
     */
    private val mediaCardsLiveData: MutableLiveData<List<MediaCard>> = MutableLiveData()

    val mediaCards: LiveData<List<MediaCard>>
        get() = mediaCardsLiveData

    /**
     * Receives only the first valid news card of a load; it keeps its previous value when a load
     * yields no news.
     */
    private val newsCardsLiveData: MutableLiveData<MediaCard.NewsCard> = MutableLiveData()

    val newsCards: LiveData<MediaCard.NewsCard>
        get() = newsCardsLiveData

    /**
     * Receives only the first video card of a load, with the same keep-previous behaviour when the
     * list is empty.
     */
    private val videoCardsLiveData: MutableLiveData<MediaCard.VideoCard> = MutableLiveData()

    val videoCards: LiveData<MediaCard.VideoCard>
        get() = videoCardsLiveData

    private val coroutineScope = CoroutineScope(dispatcherProvider.ioDispatcher)

    private suspend fun loadNewsCards(locationModel: LocationModel): List<MediaCard> {
        val resource: Resource<NewsListModel> = newsInteractor.fetchNews(locationModel)
        // A failed fetch gives no news cards, so the merged list then holds only videos.
        if (!resource.isSuccessful) {
            return emptyList()
        }
        val newsCardItems: MutableList<MediaCard> = mutableListOf()
        resource.data?.newsList?.let { newsList ->
            newsList.forEach { item ->
                if (item.contentLink == null) return@forEach
                val thumbnailUrl = item.thumbnailUrl ?: return@forEach
                val title = item.title ?: return@forEach
                newsCardItems.add(MediaCard.NewsCard(thumbnailUrl, title, item))
            }
        }
        (newsCardItems.firstOrNull() as? MediaCard.NewsCard)?.let { newsCardsLiveData.postValue(it) }
        logDebugWithTag(this, getSimpleClassName(this), "news cards count: ${newsCardItems.size}")
        return newsCardItems
    }

    private suspend fun loadVideoCards(locationModel: LocationModel): List<MediaCard> {
        val videos = videosInteractor.getPlacementVideos(
            appLocale.getNormalizedLocale(),
            PlacementType.OVERVIEW,
            locationModel
        )
        // A missing title becomes an empty string rather than skipping the video, and every card
        // carries the full video list plus a cache policy built from the configured timeout.
        val videoCardItems = videos.map { video: Video ->
            MediaCard.VideoCard(
                video.thumbnailImage,
                video.title.orEmpty(),
                video,
                videos,
                CacheDurationPolicy(thumbnailLoadingConfig.cacheTimeoutMinutes)
            )
        }
        (videoCardItems.firstOrNull() as? MediaCard.VideoCard)?.let { videoCardsLiveData.postValue(it) }
        logDebugWithTag(this, getSimpleClassName(this), "video cards count: ${videoCardItems.size}")
        return videoCardItems
    }

    // Alternates items from both lists, taking from the second list first.
    private fun interleaveCards(first: List<MediaCard>, second: List<MediaCard>): List<MediaCard> {
        // With news [N1, N2, N3] as first and videos [V1] as second, the result is V1, N1, N2, N3,
        // so leftovers from the longer list are appended in order.
        val result: MutableList<MediaCard> = mutableListOf()
        val firstIterator = first.iterator()
        val secondIterator = second.iterator()
        while (firstIterator.hasNext() || secondIterator.hasNext()) {
            if (secondIterator.hasNext()) {
                result.add(secondIterator.next())
            }
            if (firstIterator.hasNext()) {
                result.add(firstIterator.next())
            }
        }
        return result
    }

    private fun postInterleavedCards(newsCards: List<MediaCard>, videoCards: List<MediaCard>) {
        val mediaCards = interleaveCards(newsCards, videoCards)
        // The loaded callback fires even when both lists are empty.
        overviewTrackingPackage.onLoaded(CardType.HORIZONTAL_SCROLL, null)
        logDebugWithTag(this, getSimpleClassName(this), "posting media cards value. count: ${mediaCards.size}")
        mediaCardsLiveData.postValue(mediaCards)
    }

    /**
     * Each call starts an independent load; overlapping calls post their results in whatever order
     * they finish.
     */
    fun loadCardsForLocation(locationModel: LocationModel) {
        coroutineScope.launch {
            // Both async blocks start before either is awaited, so the news and video fetches run
            // in parallel.
            val deferredNews = async {
                loadNewsCards(locationModel)
            }

            val deferredVideos = async {
                loadVideoCards(locationModel)
            }

            // Posting waits for both results; a slow video fetch delays the merged list even after
            // news is ready.
            val news = deferredNews.await()
            val videos = deferredVideos.await()
            postInterleavedCards(news, videos)
        }
    }
}
