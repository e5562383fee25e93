/*
 * Fetches monthly historical averages for a location, the current year and month and its preferred
 * unit system, reports the result to telemetry, and returns it with the outer payload unwrapped.
 */
package historical

import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.historical.model.MonthlyAveragesResponseModel
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event
import app.core.TimeProvider
import app.network3.Resource
import app.callenor.PondMonthlyAveragesSource
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import java.util.Calendar

class MonthlyAveragesFetcher(
    private val historicalRepository: PondMonthlyAveragesSource,
    private val telemetryLogger: TelemetryReporter,
    private val timeProvider: TimeProvider,
) {

    /**
     * telemetrySource defaults to APP and only tags the telemetry report; it does not change the
     * request.
     */
    suspend fun fetchMonthlyAverages(model: LocationModel, telemetrySource: TelemetrySource = TelemetrySource.APP): Resource<MonthlyAveragesResponseModel> {
        val latitude = model.latitudeOrNan()
        val longitude = model.longitudeOrNan()
        val year = timeProvider.getCalendar().get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January is sent as 0 and December as 11.
        val month = timeProvider.getCalendar().get(Calendar.MONTH)
        val unit = model.getNonNullPreferredSystemUnit().name.uppercase()

        val resource = historicalRepository.fetchMonthlyAverages(latitude, longitude, year, month, unit)

        // Telemetry is reported unconditionally, whether the resource holds data or an error.
        telemetryLogger.reportResource(
            category = Category.ExternalData,
            event = Event.Historical,
            resource = resource,
            placeCode = model.placeCode,
            source = telemetrySource,
        )

        // Same outcome as the repository call, with the wrapper unpacked to its payload
        return Resource(resource.status, resource.data?.data, resource.error, resource.extras)
    }

}
