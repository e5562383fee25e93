/*
 * Fetches sunrise and sunset data for a location's resolved position, reports the result to
 * telemetry, and returns a new Resource copied from the repository result. The user agent comes
 * straight from the telemetry source rather than from a user-agent provider. Because the return
 * type is a star projection, callers do not see the data's type.
 */
package app.weather.feed

import app.location.PositionResolver
import app.network3.Resource
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import app.weatherdata.SunriseSunsetRepository
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event

class SunriseSunsetFeedFetcher(
    private val diadSunriseSunsetRepository: SunriseSunsetRepository,
    private val telemetryLogger: TelemetryReporter,
    private val positionInteractor: PositionResolver
) {

    /**
     * Fetch sunrise/sunset data using DIAD API.
     *
     * @param locationModel Location to fetch sunrise/sunset for
     * @param telemetrySource Telemetry context
     * @return Resource with the repository result's status, data, error and response
     */
    suspend fun fetchSunriseSunset(
        locationModel: LocationModel,
        telemetrySource: TelemetrySource,
    ): Resource<*> {
        // The first and second components of the point are passed in order as the repository's
        // first two arguments.
        val geoPoint = positionInteractor.resolve(locationModel)

        val resource = diadSunriseSunsetRepository.fetchSunriseSunset(
            geoPoint.first, geoPoint.second,
            userAgent = telemetrySource.userAgent,
            requestSrc = telemetrySource.requestSrc
        )

        // The report is sent for every result, whatever its status.
        telemetryLogger.reportResource(
            Category.WeatherData, Event.SunriseSunset, resource, locationModel.placeCode, telemetrySource
        )

        // Status, data, error and response are copied unchanged into the new Resource.
        return Resource(
            resource.status,
            data = resource.data,
            error = resource.error,
            response = resource.response
        )
    }
}
