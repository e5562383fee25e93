/*
 * Fetches the current weather observation for a location and reports telemetry on the result.
 * fetchObservation gathers position, locale, unit, user agent and request source, calls the
 * repository, then hands the result to logFetchResult before returning it unchanged.
 * logFetchResult always sends a generic report and then runs two more checks, one for stale data
 * and one for missing display fields. Both checks return without logging when the resource has no
 * data, so a failed fetch produces only the generic report.
 */
package app.weather.feed

import app.location.PositionResolver
import app.network3.Resource
import app.serialization.AppLocale
import app.settings4.UserSettingsHolder
import app.core.TimeProvider
import app.telemetry2.StaleDataThresholds
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import app.telemetry6.StaleData
import app.time.TimeUtil
import app.useragent.UserAgentProvider
import app.weatherdata.ObservationRepository
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.observation.model.ObservationModel
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Cause
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Level
import com.rensavel.telemetry.schema.StaleDataReason
import com.rensavel.telemetry.schema.StaleDataTiming

class ObservationFeedFetcher(
    private val observationRepository: ObservationRepository,
    private val telemetryLogger: TelemetryReporter,
    private val appLocale: AppLocale,
    private val userSettingRepository: UserSettingsHolder,
    private val timeProvider: TimeProvider,
    private val userAgentProvider: UserAgentProvider,
    private val staleThresholdProvider: StaleDataThresholds,
    private val positionInteractor: PositionResolver
) {

    /**
     * Follow-me locations use the user's follow-me unit setting when it is set, and fall back to
     * the location's own unit when it is null; fixed locations always use their own unit.
     */
    private fun resolvePreferredUnit(locationModel: LocationModel): String {
        return if (locationModel.isFollowMe) {
            userSettingRepository.getUserSettings().followMeSystemUnit?.toString() ?: locationModel.nonNullPreferredSystemUnit.toString()
        } else {
            locationModel.nonNullPreferredSystemUnit.toString()
        }
    }

    private fun logStaleObservation(
        resource: Resource<ObservationModel?>,
        locationModel: LocationModel,
        telemetrySource: TelemetrySource,
    ) {
        // Each early return ends the check silently: no configured threshold, no data, no
        // observation time, or a time that cannot be parsed.
        val thresholdMs = staleThresholdProvider.getDataDurationMillis(Event.Observation) ?: return
        val model = resource.data ?: return
        val utcTime = model.observation?.time?.utc ?: return
        val parsedDate = TimeUtil.parseUtcDate(utcTime) ?: return
        val dataTimestampMs = parsedDate.time
        val nowMs = timeProvider.getCurrentTimeMillis()
        // Example: data stamped 10:00 and now 10:20 gives 1,200,000 ms; with a 900,000 ms
        // threshold the warning below is sent.
        val elapsedMs = nowMs - dataTimestampMs

        // Elapsed time equal to the threshold is not stale, and a timestamp in the future gives a
        // negative value, which is also not stale.
        if (elapsedMs <= thresholdMs) return

        telemetryLogger.send(
            Category.WeatherData, Event.Observation, Cause.StaleData, Level.Warning,
            description = "Observation data is stale",
            resource,
            locationModel.placeCode,
            telemetrySource,
            staleData = StaleData(
                dataType = StaleDataReason.Data,
                timing = StaleDataTiming(
                    timeProvider.formatTime(nowMs),
                    elapsedMs.toDouble(),
                    thresholdMs.toDouble(),
                    timeProvider.formatTime(dataTimestampMs),
                )
            ),
        )
    }

    private fun logMissingFields(
        resource: Resource<ObservationModel?>,
        locationModel: LocationModel,
        telemetrySource: TelemetrySource,
    ) {
        val model = resource.data ?: return
        // A null observation makes every check below true, so all five names are listed.
        val missing = mutableListOf<String>()
        if (model.observation?.temperature == null) missing.add("temperature")
        if (model.observation?.feelsLike == null) missing.add("feelsLike")
        if (model.observation?.weatherCode?.text == null) missing.add("condition")
        if (model.observation?.weatherCode?.icon == null) missing.add("icon")
        if (model.observation?.weatherCode?.bgImage == null) missing.add("bgImage")
        // The names are joined with commas into the description, for example "temperature,icon".
        if (missing.isEmpty()) return

        telemetryLogger.send(
            Category.WeatherData, Event.Observation, Cause.MissingData, Level.Error,
            description = missing.joinToString(","), resource,
            locationModel.placeCode, telemetrySource,
        )
    }

    /**
     * Runs the generic report first, then the stale check, then the missing-field check, so a
     * single fetch can send up to three events.
     */
    private fun logFetchResult(
        resource: Resource<ObservationModel?>,
        locationModel: LocationModel,
        telemetrySource: TelemetrySource,
    ) {
        telemetryLogger.reportResource(
            Category.WeatherData, Event.Observation, resource,
            locationModel.placeCode, telemetrySource
        )
        logStaleObservation(resource, locationModel, telemetrySource)
        logMissingFields(resource, locationModel, telemetrySource)
    }

    suspend fun fetchObservation(
        locationModel: LocationModel,
        telemetrySource: TelemetrySource,
    ): Resource<ObservationModel?> {
        // The first and second components of the resolved point are passed to the repository in
        // that order.
        val geoPoint = positionInteractor.resolve(locationModel)
        val locale = appLocale.normalizedLocale
        val unit = resolvePreferredUnit(locationModel)
        val userAgent = userAgentProvider.resolveUserAgent(telemetrySource)
        val requestSrc = telemetrySource.requestSrc

        val resource = observationRepository.fetchObservation(
            geoPoint.first, geoPoint.second,
            locale = locale, feelsLikeUnit = unit,
            userAgent = userAgent, requestSrc = requestSrc
        )

        // Telemetry is sent before the caller receives the resource.
        logFetchResult(resource, locationModel, telemetrySource)
        return resource
    }
}
