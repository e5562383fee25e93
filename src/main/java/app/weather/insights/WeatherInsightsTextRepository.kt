/*
 * Fetches weather insight cards through the API, with each call wrapped in callWithErrorHandling
 * using a new ApiErrorHandler. fetchCards returns the whole Resource. getCurrentText reduces the
 * response to the first card's text.
 */
package app.weather.insights

import app.network3.Resource
import app.network3.SafeApiCall
import app.network.error.ApiErrorHandler
import app.telemetry2.TelemetrySource
import com.rensavel.android.common.data.api.WeatherInsightsTextApi
import com.rensavel.android.features.weather.weatherinsightstext.model.WeatherInsightsResponse

class WeatherInsightsTextRepository(private val api: WeatherInsightsTextApi) : SafeApiCall() {

    suspend fun fetchCards(lat: Double, lon: Double, language: String?, page: Int?, limit: Int?, telemetryToken: TelemetrySource): Resource<WeatherInsightsResponse> {
        return callWithErrorHandling(ApiErrorHandler()) { api.getCards(lat, lon, language, page, limit, telemetryToken.getRequestSrc()) }
    }

    suspend fun getCurrentText(locationCode: String?, language: String?, locationType: String?): String? {
        val response = callWithErrorHandling(ApiErrorHandler()) { api.getCurrentWit(locationCode, language, locationType) }

        // The result is null when the call fails and data is null, when cards is null, or when the
        // list is empty.
        val list = response.data?.cards
        return list?.firstOrNull()?.text
    }
}
