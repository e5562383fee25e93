/*
 * Fetches long-term forecast data for a location and reports the outcome to telemetry before
 * returning it unchanged. loadLongTermModels resolves coordinates and gathers the locale, unit
 * system and user agent, then calls the repository. It passes the result to logAndCheckStale,
 * which logs the resource and then checks whether the earliest entry is stale. Reporting runs
 * inside the same suspend call, so it finishes before the caller receives the data.
 */
package app.longterm

import app.core.TimeProvider
import app.caltarex.LongTermDataRepository
import app.location.PositionResolver
import app.network3.Resource
import app.serialization.AppLocale
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import app.telemetry6.StaleData
import app.time.TimeUtil
import app.useragent.UserAgentProvider
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.longterm.model.LongTermModels
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Cause
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Level
import com.rensavel.telemetry.schema.Product
import com.rensavel.telemetry.schema.StaleDataReason
import com.rensavel.telemetry.schema.StaleDataTiming

class LongTermLoader(
    private val longTermRepository: LongTermDataRepository,
    private val telemetryLogger: TelemetryReporter,
    private val appLocale: AppLocale,
    private val userAgentProvider: UserAgentProvider,
    private val timeProvider: TimeProvider,
    private val positionInteractor: PositionResolver,
) {
    /**
     * Returns the repository's Resource as it is, whether or not it succeeded, and forwards
     * pageNumber untouched, including null.
     */
    suspend fun loadLongTermModels(
        locationModel: LocationModel,
        telemetryOrigin: TelemetrySource,
        pageNumber: Int?,
        product: Product,
    ): Resource<LongTermModels> {
        val (coordLat, coordLong) = positionInteractor.resolve(locationModel)

        val locale = appLocale.getNormalizedLocale()

        // The unit is sent as its toString() text, not as a typed value.
        val unit = locationModel.nonNullPreferredSystemUnit.toString()
        val userAgent = userAgentProvider.buildUserAgent(telemetryOrigin)
        val result = longTermRepository.fetchLongTermData(coordLat, coordLong, locale, unit, userAgent, pageNumber)
        // Telemetry goes out for every result, failures included, but the stale check only acts
        // when data is present.
        logAndCheckStale(result, locationModel, telemetryOrigin, product)
        return result
    }

    private fun logAndCheckStale(
        result: Resource<LongTermModels>,
        locationModel: LocationModel,
        telemetryOrigin: TelemetrySource,
        product: Product,
    ) {
        // The general outcome is logged before the stale check, so stale data produces two
        // reports: this one and the warning.
        telemetryLogger.reportResource(
            category = Category.WeatherData,
            event = Event.LongTerm,
            resource = result,
            placeName = locationModel.placeCode,
            source = telemetryOrigin,
            product = product,
        )
        reportStaleLongTerm(result, locationModel, telemetryOrigin, product)
    }

    // Reports a warning when the first long term entry is older than the provider's cut-off time.
    private fun reportStaleLongTerm(
        result: Resource<LongTermModels>,
        locationModel: LocationModel,
        telemetrySource: TelemetrySource,
        product: Product,
    ) {
        // If any link is missing (no data, an empty model list, no time or no utc string), the
        // check ends without reporting.
        val firstDateStr = result.data?.models?.firstOrNull()?.time?.utc ?: return
        // A date string that cannot be parsed also ends the check silently.
        val firstDateMillis = TimeUtil.instance.parseUtcDate(firstDateStr)?.time ?: return
        val now = timeProvider.getCurrentUtcMillis()
        val tomorrow = timeProvider.getTomorrowUtcMillis()
        // Data starting at or after tomorrow's cut-off counts as fresh. For example, with tomorrow
        // at 1,000,000 ms, a first entry at 1,000,000 returns here, while one at 999,999 is
        // reported.
        if (firstDateMillis >= tomorrow) return

        // staleTime is now minus the first entry's time in milliseconds. For example, now at 5,000
        // and a first entry at 2,000 send 3000.0.
        telemetryLogger.send(
            category = Category.WeatherData,
            event = Event.LongTerm,
            cause = Cause.StaleData,
            level = Level.Warning,
            "Long Term data is stale",
            result = result,
            placeName = locationModel.placeCode,
            source = telemetrySource,
            product = product,
            staleData = StaleData(
                reason = StaleDataReason.Data,
                staleDataTiming = StaleDataTiming(
                    samplingTime = timeProvider.formatTime(now),
                    staleTime = (now - firstDateMillis).toDouble(),
                    dataTime = timeProvider.formatTime(firstDateMillis),
                ),
            ),
        )
    }
}
