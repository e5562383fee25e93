/*
 * Builds the custom targeting map for an ad request from a location. A blank place code yields an
 * empty map. Otherwise, ad metadata is fetched for that code, the result is reported to telemetry,
 * and a successful payload is copied in. The npa flag is added when the privacy manager says the
 * notice should be shown. The suspend function does the work, and the Single wrapper runs it in a
 * new coroutine on a caller-supplied context.
 */
package ad.request

import ads3.AdMetadataFetcher
import app.privacy.gdpr.GdprManager
import app.logging.getSimpleClassName
import app.logging.logDebugWithTag
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AdParametersInteractor(
    private val adMetadataRepository: AdMetadataFetcher,
    private val telemetryLogger: TelemetryReporter,
    private val userPrivacyInteractor: GdprManager
) {

    suspend fun fetchAdParams(locationModel: LocationModel): Map<String, String> {
        val placeCode = locationModel.placeCode
        val adParameters = mutableMapOf<String, String>()

        // Null and "" both return an empty map early, with no fetch and no telemetry call.
        if (placeCode.isNullOrEmpty()) {
            logDebugWithTag(getSimpleClassName(), "Location place code is empty")
            return adParameters
        }

        val response = adMetadataRepository.fetchAdMetadata(placeCode)
        // Telemetry is reported for every fetch, successful or not, before the response is
        // inspected.
        telemetryLogger.reportResource(Category.Ads, Event.AdParams, response, locationModel.placeCode, TelemetrySource.APP)
        if (response.isSuccessful) {
            val adParametersData = response.data
            // A successful response with null data adds nothing, but the npa check below still
            // runs.
            adParameters.putAll(adParametersData ?: emptyMap())
        } else {
            logDebugWithTag(getSimpleClassName(), "Error getting ad custom params from service")
        }
        // This runs after the service entries are merged, so "npa"="1" overwrites any npa value
        // the service returned.
        if (userPrivacyInteractor.shouldShowGdprNotice()) {
            adParameters.put("npa", "1")
        }

        // Returns a read-only copy of the working map.
        return adParameters.toMap()
    }

    fun observeAdParams(
        locationModel: LocationModel,
        coroutineContext: CoroutineContext
    ): Single<Map<String, String>> {
        // The Single emits once, when the coroutine launched in a fresh scope on the given context
        // finishes the fetch.
        return Single.create { emitter ->
            CoroutineScope(coroutineContext).launch {
                val adParametersMap = fetchAdParams(locationModel)
                emitter.onSuccess(adParametersMap)
            }
        }
    }
}
