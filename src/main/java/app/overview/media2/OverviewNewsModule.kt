/*
 * Shows up to five media cards, news or video, in a fixed grid, filled from the list of MediaCard
 * that the view model's LiveData holds. The observer is attached in onResume and detached in
 * onPause, so the grid updates only while the module is resumed. Each card that gets bound loads
 * its thumbnail through Glide and either shows or hides the video overlays. Its click listener
 * waits 100 ms, records tracking calls and then posts a news-details or video-playback event to
 * the EventBus.
 */
package app.overview.media2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import analytics3.SingleClickTracker
import analytics3.SingleViewTracker
import app.conversion2.OverviewTestClickInteractor
import app.model.ShowVideoPlaybackEvent
import app.news.events.ShowNewsDetails
import app.overview.media.OverviewMediaViewModel
import app.semantics.properties.CacheDurationPolicy
import app.privacy.inflateView
import app.weather.view.LocationCard
import com.bumptech.glide.RequestManager
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.media.model.MediaCard
import com.rensavel.android.features.media.model.MediaCard.NewsCard
import com.rensavel.android.features.media.model.MediaCard.VideoCard
import com.rensavel.android.features.video.model.PlacementType
import com.rensavel.android.features.video.model.Video
import java.util.concurrent.TimeUnit
import imaging.GlideRequestOptions
import org.greenrobot.eventbus.EventBus
import signature.CacheSignature

class OverviewNewsModule(
    parent: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val mediaPresenter: OverviewMediaViewModel,
    private val requestManager: RequestManager,
    private val eventBus: EventBus,
    private val clickEventNoCounter: SingleClickTracker,
    private val overviewTestClickInteractor: OverviewTestClickInteractor,
    private val viewEventNoCounter: SingleViewTracker,
) : LocationCard() {

    companion object {
        private val TAG = OverviewNewsModule::class.simpleName
        const val GRID_SIZE = 8
    }

    override val view =
        inflateView(R.layout.overview_news_grid, parent, false)

    /**
     * Set after the first resume, so the module view is tracked once per instance however often it
     * resumes.
     */
    private var viewTracked = false

    /**
     * One lazily built observer is passed to both observe and removeObserver, so onPause detaches
     * exactly the observer that onResume attached.
     */
    private val modelsObserver : Observer<List<MediaCard>> by lazy(ObserverFactory())

    override fun bindArgs(context: Context, args: MutableMap<*, *>) {
        //no-op
    }

    override fun onRefresh() {
        //no-op
    }

    override fun onResume() {
        // LiveData ignores a repeat observe of the same observer with the same owner, so resuming
        // again does not stack observers; if a value is already set, it is delivered once the
        // observer is active.
        mediaPresenter.getMediaCards().observe(lifecycleOwner, modelsObserver)
        if (!viewTracked) {
            viewEventNoCounter.trackView("overviewNewsModuleView", "overview")
            viewTracked = true
        }
    }

    override fun onPause() {
        mediaPresenter.getMediaCards().removeObserver(modelsObserver)
    }

    /**
     * Acts as the initializer function for the lazy delegate, which calls invoke once; it is inner
     * so that the observer can reach view and bindCard.
     */
    private inner class ObserverFactory : () -> Observer<List<MediaCard>> {
        private inner class ModelsObserver : Observer<List<MediaCard>> {
            override fun onChanged(model: List<MediaCard>) {
                onModelsChanged(model)
            }

            private fun onModelsChanged(models: List<MediaCard>) {
                // An empty list changes nothing, so cards bound earlier keep their content. A
                // shorter list gives null from getOrNull for the missing positions, and those
                // slots are skipped: with three items, the banner, top_left and top_right are
                // bound and both bottom slots stay as they were. The last argument is the 1-based
                // slot position used in click labels.
                if (models.isNotEmpty()) {
                    bindCard(
                        view.findViewById<CardView>(R.id.banner_item),
                        models.first(),
                        false,
                        1
                    )
                    bindCard(
                        view.findViewById<CardView>(R.id.top_left),
                        models.getOrNull(1),
                        false,
                        2
                    )
                    bindCard(
                        view.findViewById<CardView>(R.id.top_right),
                        models.getOrNull(2),
                        false,
                        3
                    )
                    bindCard(
                        view.findViewById<CardView>(R.id.bottom_left),
                        models.getOrNull(3),
                        false,
                        4
                    )
                    bindCard(
                        view.findViewById<CardView>(R.id.bottom_right),
                        models.getOrNull(4),
                        false,
                        5
                    )
                }
            }
        }

        override fun invoke(): Observer<List<MediaCard>> {
            return ModelsObserver()
        }
    }

    private fun bindCard(cardView: CardView?, mediaCard: MediaCard?, wideContainer: Boolean, index: Int) {
        // This method only makes cards visible and never hides them, so a card skipped here keeps
        // whatever visibility and content it already had.
        if (cardView == null || mediaCard == null) return

        cardView.visibility = View.VISIBLE
        val cardTitleView = cardView.findViewById<TextView>(R.id.title_view)
        val imagePlayView = cardView.findViewById<ImageView>(R.id.image_view_play)
        val videoDurationView = cardView.findViewById<TextView>(R.id.duration_view)
        val liveIndicator = cardView.findViewById<View>(R.id.live_indicator_view)
        val liveIndicatorImage = cardView.findViewById<View>(R.id.live_indicator)

        val isNewsCard = mediaCard is NewsCard
        val title: String
        val thumbnailUrl : String
        val cacheBehaviour : CacheDurationPolicy?
        val videoModel : Video?

        if (isNewsCard) {
            // News cards carry no cache policy and no video model, so their thumbnail uses the
            // plain load and the video overlays are hidden below.
            thumbnailUrl = (mediaCard as NewsCard).thumbnailUrl
            title = mediaCard.title
            cacheBehaviour = null
            videoModel = null
        } else if (mediaCard is VideoCard) {
            thumbnailUrl = mediaCard.thumbnailUrl
            title = mediaCard.title
            videoModel = mediaCard.videoModel
            cacheBehaviour = mediaCard.glideCacheBehaviour
        } else {
            // Any other MediaCard subtype returns after the card has already been made visible,
            // with no title, image or listener set.
            return
        }
        cardTitleView.text = title
        val imageView = cardView.findViewById<ImageView>(R.id.image_view)

        if (wideContainer) {
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            // Use a 20x9 ratio.
            layoutParams.dimensionRatio = "H,20:9"
        }

        // The signature changes once per cache period, so the cached image is refreshed after it
        val glideWrapper = (cacheBehaviour?.let {
            // The signature is the current time divided by the cache period in milliseconds. With
            // durationMinutes 30 the period is 1,800,000 ms, so every moment from 3,600,000 up to
            // 5,399,999 ms gives bucket 2, and the key changes at 5,400,000.
            requestManager
                .load(thumbnailUrl)
                .e0(CacheSignature(System.currentTimeMillis() / TimeUnit.MILLISECONDS.convert(cacheBehaviour.durationMinutes(), TimeUnit.MINUTES)))
        } ?: requestManager.load(thumbnailUrl))
            .k(R.color.default_card_transparency)
            .X(R.color.default_card_transparency)
            .H0(GlideRequestOptions.defaultOptions())

        // Both branches share the same chained k, X and H0 calls before loading into the image
        // view.
        glideWrapper.into(imageView)

        // A video model lets VideoCardBinder set the play icon, live indicator and duration.
        // Without one, the play icon, duration and live indicator are set to GONE.
        videoModel?.run {
            VideoCardBinder.bindVideoCard(
                videoModel,
                imagePlayView,
                liveIndicator,
                liveIndicatorImage,
                videoDurationView
            )
        } ?: run {
            imagePlayView.visibility = View.GONE
            videoDurationView.visibility = View.GONE
            liveIndicator.visibility = View.GONE
        }

        if (isNewsCard) {
            // The listener captures this card and its slot index, and rebinding a slot replaces
            // its previous listener.
            cardView.setOnClickListener { clickedView ->
                onNewsCardClicked(cardView, this, index, mediaCard, clickedView)
            }
        } else if(mediaCard is VideoCard) {
            cardView.setOnClickListener { clickedView ->
                onVideoCardClicked(cardView, this, index, mediaCard, clickedView)
            }
        }
    }

    private fun onNewsCardClicked(cardView: CardView, newsModule: OverviewNewsModule, index: Int, mediaCard: MediaCard, clickedView: View) {
        // The click is handled 100 ms later on the card view's message queue, not inside the click
        // callback.
        cardView.postDelayed( { handleNewsClick(newsModule, index, mediaCard) }, 100)
    }

    private fun handleNewsClick(newsModule: OverviewNewsModule, index: Int, mediaCard: MediaCard) {
        // With no location model, the click is dropped: nothing is tracked and no event is posted.
        val location = newsModule.getLocationModel() as LocationModel? ?: return
        // This cast throws for anything other than a NewsCard; only the news branch of bindCard
        // routes clicks here.
        mediaCard as NewsCard
        newsModule.trackCardClick(category = "News", index, mediaCard.title)
        newsModule.eventBus.post(
            ShowNewsDetails(
                locationModel = location,
                newsModel = mediaCard.newsModel,
            )
        )
    }

    private fun onVideoCardClicked(cardView: CardView, videoModule: OverviewNewsModule, index: Int, mediaCard: MediaCard, clickedView: View) {
        cardView.postDelayed( { handleVideoClick(videoModule, index, mediaCard) }, 100)
    }

    private fun handleVideoClick(videoModule: OverviewNewsModule, index: Int, mediaCard: MediaCard) {
        // Unlike news clicks, video clicks do not need a location model.
        val videoCard = mediaCard as VideoCard
        videoModule.trackCardClick(category = "Video", index, videoCard.title)
        videoModule.eventBus.post(
            ShowVideoPlaybackEvent(
                video = videoCard.videoModel,
                relatedVideos = mediaCard.recommendedVideos,
                sourcePage = "featured",
                triggerImaIndexing = true,
                locationId = "overview",
                placementType = PlacementType.VIDEO_GALLERY
            )
        )
    }

    private fun trackCardClick(category: String, index: Int, title: String) {
        // A click on slot 2 of a news card titled "Storm" gives the label "News | 2 | Storm". Each
        // tap records two counted clicks and one interactor click.
        val label = "$category | $index | $title"
        clickEventNoCounter.trackCounted(label, "Horizontal Scroll | overview")
        clickEventNoCounter.trackCounted("overviewNewsModuleClick", "overview")
        overviewTestClickInteractor.registerClick()
    }
}
