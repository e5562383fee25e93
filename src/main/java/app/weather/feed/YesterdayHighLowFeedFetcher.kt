/*
 * Fetches yesterday's high and low temperatures for a location, reports the result to telemetry,
 * and returns a Resource holding the wrapper's inner data model instead of the wrapper itself.
 * Position comes from the position resolver, and locale, unit, user agent and request source go
 * with the repository request. Status, error and response are copied from the repository result
 * into the returned Resource unchanged.
 */
package app.weather.feed

import app.location.PositionResolver
import app.network3.Resource
import app.serialization.AppLocale
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import app.weatherdata.YesterdayHighLowRepository
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event

class YesterdayHighLowFeedFetcher(
    private val diadYesterdayHighLowRepository: YesterdayHighLowRepository,
    private val telemetryLogger: TelemetryReporter,
    private val appLocale: AppLocale,
    private val positionInteractor: PositionResolver
) {

    /**
     * Fetch yesterday's high/low temperature data using DIAD API.
     *
     * @param locationModel Location to fetch yesterday's temperatures for
     * @param telemetrySource Telemetry context
     * @return Resource whose data is the wrapper's data model, if any
     */
    suspend fun fetchYesterdayHighLow(
        locationModel: LocationModel,
        telemetrySource: TelemetrySource,
    ): Resource<*> {
        val geoPoint = positionInteractor.resolve(locationModel)
        val locale = appLocale.normalizedLocale
        // The unit always comes from the location, with no follow-me setting applied.
        val unit = locationModel.nonNullPreferredSystemUnit.toString()

        val resource = diadYesterdayHighLowRepository.fetchYesterdayHighLow(
            geoPoint.first, geoPoint.second,
            locale = locale, feelsLikeUnit = unit,
            userAgent = telemetrySource.userAgent,
            requestSrc = telemetrySource.requestSrc,
        )

        // The wrapped repository result is reported, before it is unwrapped.
        telemetryLogger.reportResource(
            Category.WeatherData, Event.YesterdayHighLow, resource, locationModel.placeCode, telemetrySource
        )

        // A null wrapper gives null data, while status, error and response still pass through.
        val wrapper = resource.data
        return Resource(
            resource.status,
            data = wrapper?.dataModel,
            error = resource.error,
            response = resource.response
        )
    }
}
