/*
 * Fetches air observation data for a coordinate pair and culture code through the base class's
 * error-handling wrapper.
 */
package data.diad

import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.DiadApi

class AirObservationRepository(
    private val diadApi: DiadApi
): SafeApiCall() {

    /**
     * Returns whatever callWithErrorHandling yields, with a fresh SystemElapsedTimer for each
     * call.
     */
    suspend fun fetchAirObservation(
        latitude: String?,
        longitude: String?,
        cultureCode: String?,
    ) = callWithErrorHandling(SystemElapsedTimer()) {
        diadApi.getAirObservation(
            latitude,
            longitude,
            cultureCode
        )
    }
}
