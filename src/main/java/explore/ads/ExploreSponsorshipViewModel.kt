/*
 * Loads two sponsorship ads and a marketing model for a location, and exposes their image URLs,
 * headlines and titles as read-only LiveData. loadAds sends the left and right requests through
 * the same loader with one shared correlator. The two requests differ only in the number passed, 1
 * or 2. The callbacks keep each loaded ad object so that the impression and click methods can act
 * on it later. loadMarketing runs in a fresh coroutine scope over the injected context and also
 * sets clickUrl.
 */
package explore.ads

import app.ads.CustomFormatAdCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.explore.model.ExploreModel
import com.rensavel.android.features.location.model.LocationModel
import app.explore.ads.ExploreAdsLoader
import app.explore.ads.ExploreModelLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core.log.Logger2

class ExploreSponsorshipViewModel(
    private val exploreSponsorshipAdRequest: ExploreAdsLoader,
    private val exploreInteractor: ExploreModelLoader,
    private val coroutineContext: CoroutineContext
) {
    /**
     * Set only by the load callbacks and reset by clearAds. While a field is null, its record and
     * click methods do nothing.
     */
    private var rightAd: NativeCustomFormatAd? = null
    private var leftAd: NativeCustomFormatAd? = null

    private var exploreModel: ExploreModel? = null
    var clickUrl: String? = null

    /**
     * Updated with postValue so the ad callbacks and the coroutine can set them from a background
     * thread.
     */
    private val leftAdImageData = MutableLiveData<String?>()
    private val leftAdHeadlineData = MutableLiveData<String?>()
    private val rightAdImageData = MutableLiveData<String?>()
    private val rightAdHeadlineData = MutableLiveData<String?>()
    private val marketingImageUrlData = MutableLiveData<String?>()
    private val marketingTitleData = MutableLiveData<String?>()

    val leftAdImage: LiveData<String?> get() = leftAdImageData
    val leftAdHeadline: LiveData<String?> get() = leftAdHeadlineData
    val rightAdImage: LiveData<String?> get() = rightAdImageData
    val rightAdHeadline: LiveData<String?> get() = rightAdHeadlineData
    val marketingImageUrl: LiveData<String?> get() = marketingImageUrlData
    val marketingTitle: LiveData<String?> get() = marketingTitleData

    private fun loadLeftAd(locationModel: LocationModel, correlator: String) {
        // The right ad makes the same request with 2 in place of 1; both use AdProduct.Explore.
        exploreSponsorshipAdRequest.loadAds(locationModel, object : CustomFormatAdCallback {
            override fun onAdLoaded(adContent: NativeCustomFormatAd) {
                Logger2.getInstance().debug(
                    TAG,
                    "leftAd onContentLoaded(), " + adContent.availableAssetNames
                )
                leftAd = adContent

                val image = adContent.getImage("Image")
                leftAdImageData.postValue(image?.uri.toString())
                leftAdHeadlineData.postValue(adContent.getText("Headline").toString())
            }

            override fun onError(error: Throwable) {
                Logger2.getInstance().debugWithThrowable(TAG, "leftAd onError()", error)
                // Only the image is posted as null here. The headline and the stored leftAd keep
                // any earlier values, so a previously loaded ad can still be clicked.
                leftAdImageData.postValue(null)
            }
        }, correlator, 1, AdProduct.Explore)
    }

    private fun loadRightAd(locationModel: LocationModel, correlator: String) {
        exploreSponsorshipAdRequest.loadAds(locationModel, object : CustomFormatAdCallback {
            override fun onAdLoaded(adContent: NativeCustomFormatAd) {
                Logger2.getInstance().debug(
                    TAG,
                    "rightAd onContentLoaded(), " + adContent.availableAssetNames
                )
                rightAd = adContent

                val image = adContent.getImage("Image")
                rightAdImageData.postValue(image?.uri.toString())
                rightAdHeadlineData.postValue(adContent.getText("Headline").toString())
            }

            override fun onError(error: Throwable) {
                Logger2.getInstance().debugWithThrowable(TAG, "rightAd onError()", error)
                rightAdImageData.postValue(null)
            }
        }, correlator, 2, AdProduct.Explore)
    }

    fun recordLeftImpression() {
        leftAd?.recordImpression()
    }

    fun recordRightImpression() {
        rightAd?.recordImpression()
    }

    /**
     * Drops the stored ads but leaves every LiveData value and any running marketing load as they
     * are.
     */
    fun clearAds() {
        rightAd = null
        leftAd = null
    }

    fun loadMarketing(locationModel: LocationModel) {
        // A new scope is built on every call, so the launch is tied to no lifecycle, and clearAds
        // does not cancel it.
        CoroutineScope(coroutineContext).launch {
            val marketing = exploreInteractor.loadExploreModel(locationModel)
            // On failure nothing is posted, so observers keep the previous marketing values and
            // clickUrl is unchanged.
            if (!marketing.isSuccessful) {
                Logger2.getInstance().debugWithThrowable(TAG, "marketing error", marketing.error)
            } else {
                Logger2.getInstance().debug(TAG, "marketing loaded: " + marketing.data)
                exploreModel = marketing.data
                marketingImageUrlData.postValue(exploreModel?.imageUrl)
                marketingTitleData.postValue(exploreModel?.title)
                clickUrl = exploreModel?.clickUrl
            }
        }
    }

    /**
     * Issues both requests one after the other with the same correlator. Each callback fills only
     * its own side's fields.
     */
    fun loadAds(locationModel: LocationModel, correlator: String) {
        loadLeftAd(locationModel, correlator)
        loadRightAd(locationModel, correlator)
    }

    /**
     * Clicks the "Image" asset of the stored ad. It does nothing until the left ad has loaded.
     */
    fun clickLeftAd() {
        leftAd?.performClick("Image")
    }

    fun clickRightAd() {
        rightAd?.performClick("Image")
    }

    companion object {
        private val TAG = ExploreSponsorshipViewModel::class.simpleName
    }
}
