/*
 * Fetches hourly forecast data for a location and reports each response to telemetry. fetchHourly
 * gathers the locale, unit system, user agent and a resolved position, then calls the repository.
 * logResponse records the resource and then runs a staleness check. That check sends a warning
 * when the first hourly entry's UTC time is older than a configured threshold. The resource is
 * returned to the caller unchanged, whatever telemetry does with it.
 */
package weather

import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.hourly.model.HourlyModels
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Cause
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Level
import com.rensavel.telemetry.schema.Product
import com.rensavel.telemetry.schema.StaleDataReason
import com.rensavel.telemetry.schema.StaleDataTiming
import app.core.TimeProvider
import hourlydata.HourlyRepository
import app.serialization.CountryResolver
import app.location.PositionResolver
import app.network3.Resource
import app.telemetry6.StaleData
import app.telemetry2.StaleDataThresholds
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import app.time.TimeUtil
import useragent.UserAgentProvider

/**
 * Helper class for making Hourly Data calls.
 */
class HourlyDataFetcher(
    private val hourlyRepository: HourlyRepository,
    private val telemetryLogger: TelemetryReporter,
    private val appLocale: CountryResolver,
    private val userAgentProvider: UserAgentProvider,
    private val timeProvider: TimeProvider,
    private val staleThresholdProvider: StaleDataThresholds,
    private val positionInteractor: PositionResolver,
) {

    /** Reports a stale-data warning when the first hourly entry is older than the configured threshold. */
    private fun checkStale(
        resource: Resource<HourlyModels>,
        location: LocationModel,
        source: TelemetrySource,
        product: Product
    ) {
        // Each guard below ends the check silently. No configured threshold, no models, an empty
        // list, a missing time or an unparsable date all mean that no stale warning is sent.
        val event = Event.Hourly
        val threshold = staleThresholdProvider.getDataDurationMillis(event)
            ?: return

        val models = resource.data?.models
            ?: return

        val firstModel = models.firstOrNull()
            ?: return

        val utc = firstModel.time?.utc
            ?: return

        val lastUpdated = TimeUtil.parseUtcDate(utc)
            ?: return

        val now = timeProvider.currentTimeMillis
        val lastUpdatedMs = lastUpdated.time
        // Ages equal to the threshold count as fresh. For example, with now at 10,000,000 ms and
        // the first entry at 9,000,000 ms, the age is 1,000,000. A threshold of 900,000 triggers
        // the warning, while a threshold of 1,000,000 does not.
        val dataAgeMs = now - lastUpdatedMs
        if (dataAgeMs <= threshold) {
            return
        }
        telemetryLogger.send(
            category = Category.WeatherData,
            event = event,
            cause = Cause.StaleData,
            level = Level.Warning,
            message = "Hourly data is stale",
            resource,
            location.placeCode,
            source,
            product = product,
            staleData = StaleData(
                reason = StaleDataReason.Data,
                timing = StaleDataTiming(
                    requestSnapshotTime = timeProvider.formatTime(now),
                    freshnessThresholdMs = dataAgeMs.toDouble(),
                    dataUpdatedTime = timeProvider.formatTime(lastUpdatedMs)
                )
            )
        )
    }

    private fun logResponse(
        resource: Resource<HourlyModels>,
        location: LocationModel,
        source: TelemetrySource,
        product: Product
    ) {
        // Every response is reported here before the stale check, whether it succeeded or failed.
        // The stale check only adds a warning when the parsed data is present.
        telemetryLogger.reportResource(
            Category.WeatherData,
            Event.Hourly,
            resource,
            location.placeCode,
            source,
            product,
        )
        checkStale(resource, location, source, product)
    }

    /** Fetch Hourly data based on a LocationModel and log the result to telemetry. */
    suspend fun fetchHourly(
        locationModel: LocationModel,
        source: TelemetrySource,
        product: Product,
        limit: Int?
    ): Resource<HourlyModels> {
        val locale = appLocale.normalizedLocale
        // The unit system is forwarded as its string form, taken from the location's preferred
        // unit with a non-null fallback.
        val unit = locationModel.getNonNullPreferredSystemUnit().toString()
        val userAgent = userAgentProvider.userAgentFor(source)
        val geoPoint = positionInteractor.resolve(locationModel)

        val resource = hourlyRepository.fetch(
            locale,
            unit,
            userAgent,
            limit,
            geoPoint
        )

        // Errors are printed but not thrown, and telemetry still runs for failed responses.
        // Callers must inspect the returned resource for the error.
        resource.error?.printStackTrace()
        logResponse(resource, locationModel, source, product)
        return resource
    }
}
