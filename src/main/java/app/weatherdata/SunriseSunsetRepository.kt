/*
 * Requests sunrise and sunset times for a location and date through callWithErrorHandling with a
 * new SystemElapsedTimer and returns its Resource as is. The date is passed through as the
 * caller's text without parsing here.
 */
package app.weatherdata

import app.network3.Resource
import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.DiadApi
import com.rensavel.telemetry.schema.RequestSrc

class SunriseSunsetRepository(private val diadApi: DiadApi) : SafeApiCall() {

    suspend fun fetchSunriseSunset(
        lat: String,
        lon: String,
        dateText: String,
        requestSrc: RequestSrc
    ): Resource<SunriseSunsetDataModel> {
        return callWithErrorHandling(SystemElapsedTimer()) {
            diadApi.getSunriseSunset(
                lat,
                lon,
                dateText,
                requestSrc
            )
        }
    }
}
