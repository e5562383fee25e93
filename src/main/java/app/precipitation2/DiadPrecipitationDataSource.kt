/*
 * Fetches precipitation data for a place and country, with optional max and min strings, as a
 * Resource.
 */
package app.precipitation2

import app.network3.Resource
import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.DiadApi

class DiadPrecipitationDataSource(private val diadApi: DiadApi) : SafeApiCall() {
    suspend fun fetchPrecipitationData(
        placeCode: String,
        countryCode: String,
        max: String?,
        min: String?
    ): Resource<*> {
        // The API call runs inside callWithErrorHandling with a fresh elapsed-time timer for each
        // request.
        return callWithErrorHandling(
            SystemElapsedTimer()
        ) { diadApi.getPrecipitationData(placeCode, countryCode, max, min) }
    }
}
