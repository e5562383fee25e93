/*
 * Turns incoming links and launch extras into navigation, tracking and events. fetchDynamicLink
 * asks Firebase for a pending dynamic link on the activity's intent and, on success, hands it to
 * handleDynamicLink, which tries the access-token, join-now, notification and weather-path
 * handlers in that order and stops at the first that claims the link. handleIntent handles the
 * intent's data URI first, then acts on at most one recognised extra. Results reach the UI through
 * five LiveData streams and reach other components through EventBus posts. Network lookups run in
 * coroutines, so values are set with postValue from background threads.
 */
package app.deeplink2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.DispatcherProvider
import app.core.log.Logger
import app.genai.search.PromptConfig
import app.location.background.ModelJsonParser
import app.location3.LocationSearchService
import app.model.ShowVideoPlaybackEvent
import app.model.VideoDeeplinkEvent
import app.model.ViewVisibility
import app.model.WeatherDetailEvent
import app.news.events.NewsDeepLinkEvent
import app.serialization.CountryResolver
import app.text.IgnoreCaseMatcher
import app.di4.AdvancedLocationManager
import app.ui.system.SingleLiveEvent
import app.video.PlaylistInteractor
import app.video.VideoListInteractor
import analytics3.SingleClickTracker
import app.network3.Resource
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.model.ProductType
import com.rensavel.android.features.cnp.ui.CnpActivity
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.media.model.NewsModel
import com.rensavel.android.features.video.model.Placement
import com.rensavel.android.features.video.model.Playlist
import com.rensavel.android.features.video.model.Video
import com.rensavel.weathereyeandroid.unified.activity.SignUpSignInActivity
import com.rensavel.weathereyeandroid.unified.model.weatherdetail.WeatherDetailEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DeepLinkHandler(
        private val firebaseDynamicLinks: FirebaseDynamicLinks,
        private val clickEventNoCounter: SingleClickTracker,
        private val locationSearchInteractor: LocationSearchService,
        private val advancedLocationManager: AdvancedLocationManager,
        private val playlistInteractor: PlaylistInteractor,
        private val videoListInteractor: VideoListInteractor,
        private val eventBus: EventBus,
        private val dispatcherProvider: DispatcherProvider,
        private val appLocale: CountryResolver,
        private val kotlinSerializationIntegration: ModelJsonParser
) {

    companion object {
        private val TAG = DeepLinkHandler::class.simpleName
    }

    /**
     * Holds the last resolved location. handleDeepLink sets it from a place code matching a saved
     * location, and handleWeatherPath sets it from a successful place-code search.
     */
    private val _locationLiveData: MutableLiveData<LocationModel?> = MutableLiveData()
    val locationLiveData = _locationLiveData as LiveData<LocationModel?>

    /**
     * Carries the parsed push payload from the "Payload" extra; the value is null when the extra's
     * string is null or parsing yields null.
     */
    private val _alertLiveData: SingleLiveEvent<Any?> = SingleLiveEvent()
    val alertLiveData = _alertLiveData as LiveData<Any?>

    /**
     * Gets null when a redirect names no product, and gets the product itself for any type other
     * than the three that map to detail screens.
     */
    private val _productLiveData: SingleLiveEvent<ProductType?> = SingleLiveEvent()
    val productLiveData = _productLiveData as LiveData<ProductType?>

    /**
     * Receives detail-screen events for the short-term, 14-day and hourly products, each keyed by
     * the current location's search code.
     */
    private val _navigationLiveData: SingleLiveEvent<WeatherDetailEvent?> = SingleLiveEvent()
    val navigationLiveData = _navigationLiveData as LiveData<WeatherDetailEvent?>

    /**
     * An empty VideoDeeplinkEvent signals that a shared video could not be resolved; a populated
     * one carries the playback event.
     */
    private val _videoLiveData: SingleLiveEvent<VideoDeeplinkEvent?> = SingleLiveEvent()
    val videoLiveData = _videoLiveData as LiveData<VideoDeeplinkEvent?>

    private fun logDynamicLinkFailure(e: Exception) {
        Logger.getInstance().errorWithThrowable(TAG, "getDynamicLink:onFailure", e)
    }

    /**
     * Posts a default PromptConfig on the default dispatcher; the GenAI URL that triggers this
     * call is not passed along.
     */
    private fun postGenAiEvent() {
        CoroutineScope(dispatcherProvider.defaultDispatcher).launch {
            eventBus.post(PromptConfig())
        }
    }

    /**
     * Posts the news event only when a current location exists; otherwise nothing is posted and no
     * signal reaches the UI. The URL serves as both the web URL and the banner image, and the
     * title is empty.
     */
    private fun handleNewsUrl(newsUrl: String) {
        CoroutineScope(dispatcherProvider.defaultDispatcher).launch {
            if (advancedLocationManager.currentLocation != null) {
                val location: LocationModel = advancedLocationManager.currentLocation ?: LocationModel()
                val model: NewsModel = NewsModel(title = "", webUrl = newsUrl, bannerImageUrl = newsUrl)
                eventBus.post(NewsDeepLinkEvent(location, model))
            }
        }
    }

    /**
     * Resolves a shared video link in three steps: the placement for the current locale, the
     * playlist URL inside it, then that playlist's videos. For example,
     * "…/videos/abc123?playlist=p9" gives mediaId "abc123" and playlistId "p9". The video with
     * mediaId abc123 becomes the one to play, and the rest of p9 becomes the queue.
     */
    private fun handleShareVideoUrl(shareVideoUrl: String) {
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            val uri: Uri = Uri.parse(shareVideoUrl)
            val mediaId: String? = uri.pathSegments.lastOrNull()
            val playlistId: String? = uri.getQueryParameter("playlist")

            val placementResponse: Resource<Placement?> = playlistInteractor.findPlacementByPlaylistId(
                placementType = appLocale.normalizedLocale,
                playlistId = playlistId
            )
            val placement: Placement? = placementResponse.data
            val list: List<Playlist> = placement?.playlists.orEmpty()
            val playlistUrl: String? = list.find { it.id == playlistId }?.url

            // A failed placement lookup and a missing playlist both end here with an empty event,
            // so the observer can tell the link failed.
            if (!placementResponse.isSuccessful || playlistUrl.isNullOrEmpty()) {
                _videoLiveData.postValue(VideoDeeplinkEvent())
                return@launch
            }

            val videoListResponse: Resource<List<Video>?> = videoListInteractor.fetchVideoList(playlistUrl)
            if (!videoListResponse.isSuccessful || videoListResponse.data.isNullOrEmpty()) {
                _videoLiveData.postValue(VideoDeeplinkEvent())
                return@launch
            }

            val videos: List<Video> = videoListResponse.data ?: return@launch

            if (videos.isNotEmpty()) {
                // If several videos share the media id, the first one plays and every copy is
                // dropped from the queue. If none matches, nothing is posted at all.
                val video1: Video? = videos.find { it.mediaId == mediaId }
                val videoList: List<Video> = videos.filterNot { it.mediaId == mediaId }
                if (video1 != null) {
                    // The placement name picks the category: "ugc" gives "userVideo", and any
                    // other name, including null, gives "featured".
                    val category: String = toCategory(placement?.name)
                    val playbackEvent: ShowVideoPlaybackEvent = ShowVideoPlaybackEvent(video1, videoList, category, true, "overview")
                    _videoLiveData.postValue(VideoDeeplinkEvent(playbackEvent))
                }
            }
        }
    }

    /**
     * A null product type is posted as null so observers learn the redirect was unresolvable.
     */
    private fun handleProductRedirect(productType: ProductType?) {
        if (productType == null) {
            _productLiveData.postValue(null)
        }
        else {
            val currentLocation = advancedLocationManager.currentLocation
            // Without a current location, every non-null product is dropped silently, including
            // types that would otherwise go to productLiveData.
            if (currentLocation == null) {
                return
            }
            Logger.getInstance().debug("AppIndexing", "processProductRedirect: $productType")
            if (productType === ProductType.SHORT_TERM) {
                val event: WeatherDetailEvent = WeatherDetailEvent(
                        WeatherDetailEventType.WEATHER_DETAIL_EVENT_SHORT_TERM,
                        IgnoreCaseMatcher(currentLocation.searchCode),
                        false,
                        0
                )
                _navigationLiveData.postValue(event)
            }
            else if (productType === ProductType.LONG_TERM) {
                val event: WeatherDetailEvent = WeatherDetailEvent(
                        WeatherDetailEventType.WEATHER_DETAIL_EVENT_14_DAYS,
                        IgnoreCaseMatcher(currentLocation.searchCode),
                        false,
                        0
                )
                _navigationLiveData.postValue(event)
            }
            else if (productType === ProductType.HOURLY) {
                val event: WeatherDetailEvent = WeatherDetailEvent(
                        WeatherDetailEventType.WEATHER_DETAIL_EVENT_HOURLY,
                        IgnoreCaseMatcher(currentLocation.searchCode),
                        false,
                        0
                )
                _navigationLiveData.postValue(event)
            }
            else {
                _productLiveData.postValue(productType)
            }
        }
    }

    /**
     * Claims any link whose path contains one of the fragments anywhere, not only as a prefix. The
     * last path segment is taken as the place code, so "/en/weather/ca0133" gives "ca0133". The
     * method returns true at once, while the search runs in the background. The location is saved
     * and posted only when the search succeeds with non-null data.
     */
    private fun handleWeatherPath(deepLink: Uri): Boolean {
        val uriPath: String = deepLink.path ?: return false
        val weatherPaths: List<String> = listOf("weather/", "meteo/", "parks/", "parcs/", "airport-forecast", "aeroports/")

        return if (weatherPaths.any { uriPath.contains(it) }) {
            val placeCode: String = deepLink.pathSegments.lastOrNull() ?: return false
            val sourceParam: String? = deepLink.getQueryParameter("source")

            // Links shared from inside the app carry source=share, and only those are counted as
            // share clicks.
            if (sourceParam == "share") {
                clickEventNoCounter.trackClick("overviewDeepLinkFromShare", "share")
            }

            Logger.getInstance().debug(TAG, "DynamicLink placeCode: $placeCode")

            CoroutineScope(dispatcherProvider.ioDispatcher).launch {
                val searchResponse = locationSearchInteractor.searchByPlaceCode(placeCode)
                Logger.getInstance().debug(TAG, "search by placecode: $searchResponse")

                if (searchResponse.isSuccessful) {
                    searchResponse.data?.let {
                        advancedLocationManager.saveLocation(it)
                        _locationLiveData.postValue(searchResponse.data)
                    }
                }
            }
            true
        } else false
    }

    /**
     * Matches the notifications path text from string resources anywhere in the path and opens
     * CnpActivity.
     */
    private fun handleNotificationsLink(uri: Uri, activity: Activity): Boolean {
        val uriPath = uri.path ?: return false
        if (uriPath.contains(activity.getString(R.string.notifications_deeplink))) {
            CnpActivity.Companion.start(activity)
            return true
        }
        return false
    }

    /**
     * A join-now link posts a ViewVisibility event asking subscribers to hide the view with the
     * location-parent id in this activity.
     */
    private fun handleJoinNowLink(uri: Uri, activity: Activity): Boolean {
        val uriPath = uri.path ?: return false
        if (uriPath.contains(activity.getString(R.string.join_now_web_path))) {
            val event = ViewVisibility(activity.findViewById(R.id.textview_location_parent), false)
            eventBus.post(event)
            return true
        }
        return false
    }

    /**
     * Inside the with block, this is the access-token query value. A missing or empty token
     * returns false, so the next handler gets a turn. Otherwise the token is forwarded to the
     * sign-in activity under the same key.
     */
    private fun handleAccessTokenLink(uri: Uri, activity: Activity): Boolean {
        with(uri.getQueryParameter("accesstoken")) {
            if (isNullOrEmpty()) return false

            clickEventNoCounter.trackClick("emailValidationClick", "accounts")

            val intent = SignUpSignInActivity.createIntent(activity).apply {
                putExtra("accesstoken", this@with)
            }

            activity.startActivity(intent)

            return true
        }
    }

    private fun toCategory(source: String?): String =
        when (source) {
            "ugc" -> "userVideo"
            else -> "featured"
        }

    /**
     * A place code is matched only against saved locations, so an unknown code changes nothing.
     * Tracking needs both trackingCategory and trackingLabel; the label is passed first.
     */
    private fun handleDeepLink(uri: Uri) {
        Logger.getInstance().debug(TAG, "Handle deep Link: $uri")

        // Check to see if there is a placecode.
        val placeCode = uri.getQueryParameter("placeCode")
        if (null != placeCode) {
            val allLocations = advancedLocationManager.locationModelList
            val location = allLocations.find { it.placeCode == placeCode }
            if (null != location) {
                _locationLiveData.postValue(location)
            }
        }

        val trackingCategory = uri.getQueryParameter("trackingCategory")
        val trackingLabel = uri.getQueryParameter("trackingLabel")

        // Check to see if we have something to track.
        if (null != trackingCategory && null != trackingLabel) {
            this.clickEventNoCounter.trackClick(trackingLabel, trackingCategory)
        }
    }

    /**
     * The handler order decides which one wins when a link could match several. The weather path
     * comes last because it is the broadest match, and its return value is not used here.
     */
    private fun handleDynamicLink(activity: Activity, pendingDynamicLinkData: PendingDynamicLinkData?) {
        if (pendingDynamicLinkData == null) {
            return
        }

        val dynamicLink: Uri = pendingDynamicLinkData.link ?: return

        Logger.getInstance().debug(TAG, "Dynamic Link: $dynamicLink")

        if (handleAccessTokenLink(dynamicLink, activity)) return
        if (handleJoinNowLink(dynamicLink, activity)) return
        if (handleNotificationsLink(dynamicLink, activity)) return

        // When all else fails, try to handle it as a weather path.
        handleWeatherPath(dynamicLink)
    }

    /**
     * The listeners are tied to the activity, so the Tasks API drops them when the activity stops
     * and no callback reaches a stopped activity.
     */
    fun fetchDynamicLink(activity: Activity) {
        firebaseDynamicLinks.getDynamicLink(activity.intent)
                .addOnSuccessListener(activity) { pendingDynamicLinkData -> handleDynamicLink(activity, pendingDynamicLinkData) }
                .addOnFailureListener(activity) { e -> logDynamicLinkFailure(e) }
    }

    /**
     * An intent can have both a data URI and extras, and both are processed, the URI first.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) return

        if ((intent.data != null)) {
            intent.data?.let { handleDeepLink(it) }
        }

        val extras: Bundle = intent.extras ?: return

        // Only the first recognised extra is handled.
        if (extras.containsKey("Payload")) {
            val payload: String? = extras.getString("Payload")
            Logger.getInstance().debug("AlertRedirect", "Received payload: $payload")
            // The alert is posted even when parsing yields null.
            val alertDetails: Any? = payload?.let { kotlinSerializationIntegration.parsePushPayload(it) }
            extras.remove("Payload")
            _alertLiveData.postValue(alertDetails)
        }
        else if (extras.containsKey("RedirectScreen")) {
            val redirect: String? = extras.getString("RedirectScreen")
            // A null RedirectScreen string becomes a null product type, which
            // handleProductRedirect posts as null.
            val productType: ProductType? = redirect?.let { ProductType.fromString(it) }
            Logger.getInstance().debug("AppIndexing", "Redirect: ${productType?.toString()}")
            extras.remove("RedirectScreen")
            this.handleProductRedirect(productType)
        }
        else if (extras.containsKey("ShareVideoUrl")) {
            val shareVideoUrl: String? = extras.getString("ShareVideoUrl")
            Logger.getInstance().debug("AppIndexing", "shareVideoUrl: $shareVideoUrl")
            shareVideoUrl?.let { handleShareVideoUrl(it) }
            extras.remove("ShareVideoUrl")
        }
        else if (extras.containsKey("NewsUrl")) {
            val newsUrl: String? = extras.getString("NewsUrl")
            Logger.getInstance().debug("AppIndexing", "shareNewsUrl: $newsUrl")
            newsUrl?.let { handleNewsUrl(it) }
            extras.remove("NewsUrl")
        }
        else if (extras.containsKey("GenAIURL")) {
            val getAIUrl: String? = extras.getString("GenAIURL")
            Logger.getInstance().debug("AppIndexing", "genAiURl: $getAIUrl")
            getAIUrl?.let { postGenAiEvent() }
            extras.remove("GenAIURL")
        }
    }
}
