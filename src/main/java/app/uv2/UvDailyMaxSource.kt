/*
 * Fetches the daily maximum UV for a latitude, longitude and date through DiadApi, wrapped in
 * callWithErrorHandling with a fresh SystemElapsedTimer per call.
 */
package app.uv2

import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.DiadApi

class UvDailyMaxSource(
    private val api: DiadApi
) : SafeApiCall() {

    suspend fun fetchDailyMax(latitude: String, longitude: String, date: String) =
        callWithErrorHandling(SystemElapsedTimer()) {
            api.getUvDailyMax(latitude, longitude, date)
        }
}
