/*
 * Fetches UV observations for a latitude, longitude and date via DiadApi, wrapping every call in
 * the inherited callWithErrorHandling with its own SystemElapsedTimer.
 */
package app.uv2

import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.DiadApi

class UvObservationSource(
    private val api: DiadApi
) : SafeApiCall() {

    suspend fun fetchObservation(
        latitude: String,
        longitude: String,
        date: String
    ) = callWithErrorHandling(SystemElapsedTimer()) {
        api.getUvObservation(latitude, longitude, date)
    }
}
