/*
 * Fetches short-term weather for a location and reports the outcome to telemetry. fetchShortTerm
 * collects the normalized locale, the preferred unit as a string, a user agent for the telemetry
 * source and a resolved position, then calls ShortTermRepository. The resulting Resource is passed
 * through reportFetchAndCheckStale, which first reports the fetch and then runs the stale-data
 * check on the same resource. That check compares the first model's UTC time against a threshold
 * from StaleDataThresholds and the current time from TimeProvider.
 */
package app.weather.shortterm

import app.core.TimeProvider
import app.location.PositionResolver
import app.network3.Resource
import app.serialization.CountryResolver
import app.telemetry2.StaleDataThresholds
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import app.telemetry6.StaleData
import app.time.TimeUtil
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.shortterm.model.ShortTermModels
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Cause
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Level
import com.rensavel.telemetry.schema.Product
import com.rensavel.telemetry.schema.StaleDataReason
import com.rensavel.telemetry.schema.StaleDataTiming

class ShortTermDataProvider(
    private val shortTermRepository: ShortTermRepository,
    private val telemetryLogger: TelemetryReporter,
    private val appLocale: CountryResolver,
    private val userAgentProvider: UserAgentProvider,
    private val timeProvider: TimeProvider,
    private val staleThresholdProvider: StaleDataThresholds,
    private val positionInteractor: PositionResolver,
) {

    /**
     * Sends a warning only when all three hold: a threshold exists for Event.ShortTerm, the first
     * model has a parsable UTC time, and the data's age exceeds the threshold. Any missing piece
     * returns silently. Example: with a threshold of 3,600,000 ms, data at 10:00 and now 11:30,
     * the age is 5,400,000 ms, so the data is reported as stale.
     */
    private fun reportStaleData(
        resource: Resource<ShortTermModels>,
        locationModel: LocationModel,
        telemetrySource: TelemetrySource,
        product: Product,
    ) {
        val event = Event.ShortTerm
        val thresholdMillis =
            staleThresholdProvider.getDataDurationMillis(event) ?: return

        // Only the first model's time is checked, so an empty or missing model list ends the
        // check.
        val utc = resource.data?.models?.firstOrNull()?.time?.utc
        val dataTime = utc
            ?.let { TimeUtil.parseUtcDate(it)?.time }
            ?: return

        val currentTime = timeProvider.currentTimeMillis
        // A data time later than now gives a negative age, which stays within any non-negative
        // threshold.
        val age = currentTime - dataTime

        // An age exactly equal to the threshold still counts as fresh.
        if (age <= thresholdMillis) return

        // Both instants pass through timeProvider.formatTime, and the age is sent as milliseconds
        // converted to Double.
        telemetryLogger.send(
            category = Category.WeatherData,
            event = event,
            cause = Cause.StaleData,
            level = Level.Warning,
            message = "Short Term data is stale",
            resource = resource,
            placeCode = locationModel.placeCode,
            source = telemetrySource,
            product = product,
            staleData =
                StaleData(
                    StaleDataReason.Data,
                                        StaleDataTiming(
                        timeProvider.formatTime(currentTime),
                        age.toDouble(),
                        null,
                        timeProvider.formatTime(dataTime),
                    ),
                ),
        )
    }

    /**
     * reportResource runs first and the stale check second, both on the same resource, so one
     * fetch can emit two telemetry events.
     */
    private fun reportFetchAndCheckStale(
        resource: Resource<ShortTermModels>,
        locationModel: LocationModel,
        telemetrySource: TelemetrySource,
        product: Product,
    ) {
        telemetryLogger.reportResource(
            Category.WeatherData,
            Event.ShortTerm,
            resource,
            locationModel.placeCode,
            telemetrySource,
            product,
        )

        reportStaleData(resource, locationModel, telemetrySource, product)
    }

    suspend fun fetchShortTerm(
        locationModel: LocationModel,
        telemetrySource: TelemetrySource,
        hours: Int?,
        product: Product,
    ): Resource<ShortTermModels> {
        val locale = appLocale.normalizedLocale
        val unit = locationModel.nonNullPreferredSystemUnit.toString()
        // The user agent chosen for the telemetry source is handed to the repository in its
        // content-type argument.
        val contentType = userAgentProvider.userAgentFor(telemetrySource)
        val geoPoint = positionInteractor.resolve(locationModel)

        val resource =
            shortTermRepository.getShortTerm(
                locale,
                unit,
                contentType,
                hours,
                geoPoint,
            )

        // An error is only printed here, and the resource is still reported and returned to the
        // caller unchanged.
        resource.error?.run {
            printStackTrace()
            print("Error")
        }

        reportFetchAndCheckStale(resource, locationModel, telemetrySource, product)

        return resource
    }
}
