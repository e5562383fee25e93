/*
 * Sends delete-all and topic-subscribe requests for a uup app id through the API, each wrapped in
 * the inherited callWithErrorHandling with a new SystemElapsedTimer.
 */
package app.cnp2

import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.features.cnp.api.CnpUupApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class CnpUupRepository constructor(private val cnpUupApi: CnpUupApi):
    SafeApiCall() {

    suspend fun deleteAll(uupAppId: String) {
        callWithErrorHandling(timer = SystemElapsedTimer()) { cnpUupApi.deleteAll(uupAppId) }
    }

    suspend fun subscribe(uupAppId: String, uupTopicRequestPayload: String) {
        // The payload string is sent unchanged as a JSON body; it is not parsed or checked here.
        val body = uupTopicRequestPayload.toRequestBody("application/json".toMediaType())
        callWithErrorHandling(timer = SystemElapsedTimer()) { cnpUupApi.subscribe(uupAppId, body) }
    }
}
