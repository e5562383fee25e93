/*
 * Requests yesterday's high and low for a location through callWithErrorHandling with a new
 * SystemElapsedTimer and returns the Resource without reshaping it. The current high/low
 * repository differs, because it unwraps its result into a model or null.
 */
package app.weatherdata

import app.network3.Resource
import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.DiadApi
import com.rensavel.telemetry.schema.RequestSrc

class YesterdayHighLowRepository(private val diadApi: DiadApi) : SafeApiCall() {

    suspend fun fetchYesterdayHighLow(
        lat: String,
        lon: String,
        language: String,
        units: String,
        timezone: String,
        requestSrc: RequestSrc
    ): Resource<YesterdayDataModel> {
        return callWithErrorHandling(SystemElapsedTimer()) {
            diadApi.getYesterdayHighLow(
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
