/*
 * Requests the current observation for a location through callWithErrorHandling, timed with a
 * fresh SystemElapsedTimer, and returns the resulting Resource unchanged.
 */
package app.weatherdata

import app.network3.Resource
import app.network3.SafeApiCall
import com.rensavel.android.features.weather.observation.model.ObservationModel
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.DiadApi
import com.rensavel.telemetry.schema.RequestSrc

class ObservationRepository(private val diadApi: DiadApi) : SafeApiCall() {

    suspend fun fetchObservation(
        lat: String,
        lon: String,
        language: String,
        units: String,
        timezone: String,
        requestSrc: RequestSrc
    ): Resource<ObservationModel> {
        // Unlike the high/low request, this call forwards requestSrc along with the location and
        // formatting parameters.
        return callWithErrorHandling(SystemElapsedTimer()) {
            diadApi.getObservation(
                lat,
                lon,
                language,
                units,
                timezone,
                requestSrc
            )
        }
    }
}
