/*
 * Fetches the current day's high and low temperatures and reduces the response to a single
 * CurrentHighAndLowDataModel, or to null when the call is not successful or the data is
 * incomplete.
 */
package app.weatherdata

import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.DiadApi
import com.rensavel.android.features.weather.observation.model.CurrentHighAndLowDataModel

class HighLowForecastRepository(private val diadApi: DiadApi) : SafeApiCall() {

    suspend fun fetchHighAndLow(
        lat: String,
        lon: String,
        language: String,
        units: String,
        timezone: String
    ): CurrentHighAndLowDataModel? {
        val requestResult = callWithErrorHandling(SystemElapsedTimer()) {
            diadApi.getCurrentObsHighAndLow(
                lat,
                lon,
                language,
                units,
                timezone
            )
        }

        if (requestResult.isSuccessful()) {
            // Only the first model is used. The day temperature is the high and the night
            // temperature is the low, and the low is passed first, so day 25 and night 14 give
            // (14, 25). Any missing value along either path yields null.
            return requestResult.data?.models?.firstOrNull()?.let { model ->
                model.day?.temperature?.value?.let { todayHigh ->
                    model.night?.temperature?.value?.let { todayLow ->
                        CurrentHighAndLowDataModel(todayLow, todayHigh)
                    }
                }
            }
        }

        return null
    }
}
