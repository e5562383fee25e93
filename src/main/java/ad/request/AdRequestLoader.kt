/*
 * Loads a custom-format ad for a location in two stages. First, requestAd asks the parameter
 * collector to resolve values for the location. The collector's callback then runs
 * onProvidersReady, which launches a coroutine on the injected context. That coroutine merges
 * provider values, the interactor's service and privacy parameters, and the correlator, then
 * builds a request with the factory and hands it to the ad loader. Exceptions thrown while
 * starting resolution are passed to the listener's onError.
 */
package ad.request

import app.ads.CustomFormatAdCallback
import app.ads.CustomFormatAdLoader
import app.ads.request.AdManagerRequestFactory
import ads.params.AdParamsCollector
import ads.params.ParamHolder
import ads.params.ParamSource
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.location.model.LocationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AdRequestLoader(
    private val adLoaderBuilder: CustomFormatAdLoader,
    private val translator: ParamHolder,
    private val dataProviderManager: AdParamsCollector,
    private val adParametersInteractor: AdParametersInteractor,
    private val googleAdProvider: AdManagerRequestFactory,
    private val coroutineContext: CoroutineContext
) {

    companion object {
        private val TAG = AdRequestLoader::class.java.simpleName
    }

    private fun onProvidersReady(
        requestParam: LocationModel,
        correlator: String,
        adProduct: AdProduct,
        contentListener: CustomFormatAdCallback,
        key: String,
        paramSource: ParamSource
    ) {

        // Copies the provider values into a new map, so the later merges leave paramSource
        // unchanged.
        val map = HashMap<String, String>(paramSource.values)

        CoroutineScope(coroutineContext).launch {
            val adParametersMap = adParametersInteractor.fetchAdParams(requestParam)
            // The order sets precedence: interactor values replace provider values with the same
            // key, and the correlator is written last so it always wins.
            map.putAll(adParametersMap)
            map["correlator"] = correlator
            val googleAdRequestBuilder = googleAdProvider.buildAdRequest(adProduct.adsProduct, map)

            // The loader is first given the ad unit, product, location and listener, and the
            // object it returns is then handed the built request.
            adLoaderBuilder
                .loadAd("YOUR_AD_UNIT_ID", adProduct, requestParam, contentListener)
                .loadAd(googleAdRequestBuilder)
        }
    }

    fun requestAd(
        requestParam: LocationModel,
        contentListener: CustomFormatAdCallback,
        correlator: String,
        index: Int,
        adProduct: AdProduct
    ) {
        try {
            val map = mutableMapOf<String, Any>()
            // The location and a request marker form the input the collector resolves against.
            map["Location"] = requestParam
            map["REQUEST_FROM_ADS"] = "REQUEST_FROM_ADS"
            dataProviderManager.resolve(map, translator) {key, paramSource ->
                onProvidersReady(requestParam, correlator, adProduct, contentListener, key, paramSource)
            }
        } catch (ex: Exception) {
            // Only exceptions thrown while starting resolution are caught here, not those thrown
            // inside the launched coroutine.
            contentListener.onError(ex)
        }
    }
}
