/*
 * Fetches pollen data for a module, group and geocode through DiadApi, passing the request source
 * along, with each call wrapped in callWithErrorHandling and a fresh SystemElapsedTimer.
 */
package pollen

import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.DiadApi
import com.rensavel.telemetry.schema.RequestSrc

class PollenRepository(private val diadApi: DiadApi) : SafeApiCall() {

    suspend fun fetchPollen(
        module: String,
        group: String,
        geocode: String,
        requestSrc: RequestSrc
    ) =
        callWithErrorHandling(SystemElapsedTimer()) {
            diadApi.getPollen(module, group, geocode, requestSrc)
        }
}
