/*
 * Assembles targeting parameters for an Explore custom-format ad and loads it for a given location
 * and slot index. loadAds hands the location to AdParamsCollector and adds slot-position
 * parameters in its callback. It then launches a coroutine on the injected context that merges the
 * interactor's parameters and the correlator, builds the request through AdManagerRequestFactory
 * and calls loadAd. loadAd wraps the caller's callback so each loaded ad goes to ImpressionTracker
 * before being forwarded, while errors pass straight through.
 */
package app.explore.ads

import app.ads.CustomFormatAdCallback
import app.ads.CustomFormatAdLoader
import app.ads.request.AdManagerRequestFactory
import ads.params.AdParamsCollector
import ads.params.IData
import ads.params.ParamHolder
import ads.experiment.OverviewExperimentAdParams
import ad.request.AdParametersInteractor
import ads3.ImpressionTracker
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.location.model.LocationModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExploreAdsLoader(
    private val adLoaderBuilder: CustomFormatAdLoader,
    private val translator: ParamHolder,
    private val dataProviderManager: AdParamsCollector,
    private val adParametersInteractor: AdParametersInteractor,
    private val adTrackingRepository: ImpressionTracker,
    private val googleAdProvider: AdManagerRequestFactory,
    private val overviewTestAdParamsInteractor: OverviewExperimentAdParams,
    private val coroutineContext: CoroutineContext,
) {

    companion object {
        private val TAG: String = ExploreAdsLoader::class.java.simpleName
        private const val AD_UNIT_ID = "11818099"
    }

    fun loadAds(
        requestParam: LocationModel,
        contentListener: CustomFormatAdCallback,
        correlator: String,
        index: Int,
        adProduct: AdProduct,
    ) {
        try {
            // Context map given to the collector; the location travels under the Location key
            // alongside a fixed marker entry.
            val contextParams = mutableMapOf<String, Any>().apply {
                this["Location"] = requestParam
                this["REQUEST_FROM_ADS"] = "REQUEST_FROM_ADS"
            }

            dataProviderManager.resolve(
                contextParams,
                translator
            ) { data: String?, iData: IData ->
                val params = HashMap(iData.values)

                /*	start Overview Number test	*/
                params.put("iconpos", index.toString())
                params.put("androidiconpos", index.toString())

                // Experiment position parameters are merged after iconpos and androidiconpos, so
                // any keys they share replace those entries; for index 2, both entries start as
                // the string 2.
                params.putAll(overviewTestAdParamsInteractor.getPositionParams(index.toString()))
                /*	End Overview Number test	*/
                val requestScope = CoroutineScope(coroutineContext)

                // Each callback builds a new scope on the injected context and does not keep the
                // launched Job, so the request's lifetime is governed by that context alone.
                requestScope.launch {
                    val adParams = adParametersInteractor.fetchAdParams(requestParam)
                    // Fetched parameters override same-named collector or position values;
                    // correlator is put afterwards, so it always wins.
                    params.putAll(adParams)

                    params.put("correlator", correlator)

                    val request = googleAdProvider.buildAdRequest(
                        AdProduct.Explore.adsProduct,
                        params
                    )

                    this@ExploreAdsLoader.loadAd(
                        requestParam,
                        contentListener,
                        request
                    )
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown within this try reach onError, including those from the callback
            // if the collector runs it synchronously; exceptions inside the launched coroutine do
            // not.
            contentListener.onError(e)
        }
    }


    private fun loadAd(
        location: LocationModel,
        adListener: CustomFormatAdCallback,
        request: AdManagerAdRequest
    ) {
        // The loader built for the fixed ad unit and the Explore product is started immediately
        // with the prepared request.
        adLoaderBuilder.loadAd(
            AD_UNIT_ID,
            AdProduct.Explore,
            location,
            object: CustomFormatAdCallback {
                override fun onAdLoaded(adContent: NativeCustomFormatAd) {
                    // Impressions are tracked before the caller hears of the ad.
                    adTrackingRepository.trackImpressions(adContent)
                    adListener.onAdLoaded(adContent)
                }

                override fun onError(error: Throwable) {
                    adListener.onError(error)
                }

            }
        ).loadAd(request)

    }
}
