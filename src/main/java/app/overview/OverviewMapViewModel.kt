/*
 * Fetches a static base map and a radar layer image for a location through a Glide RequestManager
 * and exposes them, with an error flag, as LiveData. updateMapImages builds both URIs, picks a
 * refresh timestamp and hands each URI to loadBitmap. loadBitmap serves a bitmap from an LRU cache
 * keyed by that timestamp and URI, or decodes it and caches the result. The timestamp is renewed
 * after ten minutes, which makes the next lookups miss and fetch again. A failed base map sets the
 * error flag, and either failure sends telemetry when the device has a connection.
 */
package app.overview

import analytics3.SingleViewTracker
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.TimeProvider
import app.core.log.Logger2
import app.maps.MapImageUrlBuilder
import app.serialization.CountryResolver
import app.startup2.BitmapLruCache
import app.startup2.ConnectivityUtils
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.RequestManager
import com.rensavel.android.common.model.BitmapCacheKey
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.maps.model.MapLayer
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Cause
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Level
import com.rensavel.telemetry.schema.Product
import d6.j_2
import com.bumptech.glide.load.engine.GlideException
import kx.i_2
import kx.n0_2
import t6.h_2
import java.util.concurrent.TimeUnit

class OverviewMapViewModel(
    private val requestManager: RequestManager,
    private val backgroundContext: kotlin.coroutines.CoroutineContext,
    private val bitmapCache: BitmapLruCache,
    private val timeProvider: TimeProvider,
    private val fuseMapImageInteractor: MapImageUrlBuilder,
    private val isMetric: Boolean,
    private val telemetryLogger: TelemetryReporter,
    private val isNightMode: Boolean,
    private val locale: CountryResolver,
    private val connectivityManager: ConnectivityManager,
    private val viewEventNoCounter: SingleViewTracker
) {

    /**
     * Forwards only load failures, with the GlideException, to the optional callback; both
     * handlers return false.
     */
    class BitmapLoadListener(private val onFailure: ((Exception?) -> Unit)?) : h_2<Bitmap> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: com.bumptech.glide.request.target.Target<Bitmap>?,
            isFirstResource: Boolean
        ): Boolean {
            onFailure?.invoke(e)
            return false
        }

        override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: com.bumptech.glide.request.target.Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    companion object

    private val baseMapLiveData = MutableLiveData<Bitmap?>()
    private val layerImageLiveData = MutableLiveData<Bitmap?>()
    /**
     * Null until the first updateMapImages call; because it is part of every cache key, changing
     * it makes entries stored under the old value unreachable.
     */
    private var lastRefreshTime: Long? = null
    /**
     * Starts false and is only ever posted true, when the base map fails.
     */
    private val errorStateLiveData = MutableLiveData(false)

    /**
     * Logs the URI at debug level, then returns null instead of throwing if the request chain
     * fails. A failure can also reach onFailure through the listener.
     */
    private fun decodeBitmap(uri: Uri, onFailure: ((Exception?) -> Unit)?): Bitmap? {
        Logger2.getInstance().debug(
            OverviewMapViewModel::class.java.name,
            "URI: $uri"
        )
        return try {
            requestManager.c()
                .B0(com.bumptech.glide.load.model.GlideUrl(uri.toString()))
                .z0(BitmapLoadListener(onFailure))
                .g0(true)
                .h(j_2.b)
                .F0().get()
        } catch (e: Exception) {
            Logger2.getInstance().errorWithThrowable(
                OverviewMapViewModel::class.java.name,
                e.message, e
            )
            null
        }
    }

    /**
     * A cache hit posts at once. A miss decodes the image, stores it under the same key and then
     * posts it. A null decode posts nothing, so the LiveData keeps its previous bitmap.
     */
    private fun loadBitmap(lastRefreshTime: Long, uri: Uri, liveData: MutableLiveData<Bitmap?>, onFailure: ((Exception?) -> Unit)?) {
        val cacheKey = BitmapCacheKey(lastRefreshTime, uri)
        val cachedBitmap = bitmapCache[cacheKey]

        if (cachedBitmap == null) {
            i_2.d(n0_2.a(backgroundContext)) {
                decodeBitmap(uri, onFailure)?.let {
                    bitmapCache.put(cacheKey, it)
                    liveData.postValue(it)
                }
            }
        } else {
            liveData.postValue(cachedBitmap)
        }
    }

    private fun logImageError(imageName: Event, exception: Exception?) {
        // Failures while there is no connection send no telemetry.
        if (!ConnectivityUtils.isConnected(connectivityManager))
            return

        // For Event.MapBaseImage and an exception message "timeout", the text becomes "Overview
        // map card MapBaseImage image failed to load. Error: timeout".
        var errorMessage = "Overview map card ${imageName.name} image failed to load."
        exception?.message?.let { errorMessage += " Error: $it" }

        telemetryLogger.send(
            Category.Maps,
            imageName,
            Cause.HTTPError,
            Level.Error,
            errorMessage,
            source = TelemetrySource.APP,
            product = Product.Overview
        )
    }

    fun getBaseMapImage(): LiveData<Bitmap?> = baseMapLiveData

    fun getErrorState(): LiveData<Boolean> = errorStateLiveData

    fun getLayerImage(): LiveData<Bitmap?> = layerImageLiveData

    fun trackEvent(eventLabel: String, category: String, action: String) {
        viewEventNoCounter.trackWithAction(eventLabel, category, action)
    }

    /**
     * Both images share one timestamp, so they expire together in key terms.
     */
    fun updateMapImages(location: LocationModel) {
        val baseMapImageUrl =
            Uri.parse(fuseMapImageInteractor.buildStaticImageUrl(
                location,
                isMetric = isMetric,
                isNightMode,
                locale
            ))

        val tileImageUri = Uri.parse(
            fuseMapImageInteractor.buildFusedImageUrl(
                location,
                MapLayer.RADAR,
                isMetric = isMetric
            )
        )

        // On the first call this stores the current time; after that it keeps the stored value.
        lastRefreshTime =
            lastRefreshTime
                ?: timeProvider.getCurrentTimeMillis().also { lastRefreshTime = it }

        // After 10 minutes the cached base map is dropped and a new cache key is used
        if (timeProvider.getCurrentTimeMillis() - lastRefreshTime!! >=
            TimeUnit.MINUTES.toMillis(10)
        ) {
            // Example: stored 1,000,000 ms and now 1,600,000 ms gives a difference of 600,000,
            // which is exactly ten minutes. The base-map entry keyed by 1,000,000 is removed, and
            // the key time becomes now. The layer entry is not removed, but it is no longer looked
            // up.
            bitmapCache.remove(BitmapCacheKey(lastRefreshTime!!, baseMapImageUrl))
            lastRefreshTime = timeProvider.getCurrentTimeMillis()
        }

        loadBitmap(lastRefreshTime!!, baseMapImageUrl, baseMapLiveData) {
            errorStateLiveData.postValue(true)
            logImageError(
                Event.MapBaseImage,
                it
            )
        }

        loadBitmap(lastRefreshTime!!, tileImageUri, layerImageLiveData) {
            logImageError(
                Event.MapLayerImage,
                it
            )
        }
    }
}
