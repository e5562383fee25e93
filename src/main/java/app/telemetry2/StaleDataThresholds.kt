package app.telemetry2

import com.rensavel.android.common.configuration.model.StaleDataConfig
import com.rensavel.telemetry.schema.Event
import java.util.concurrent.TimeUnit

/**
 * Remote-configured ages after which observation, hourly, short and long term data count as stale:
 * one for the data's own time, one for a cached response. Other events, and a threshold of 0
 * minutes (the remote default for what is not watched), have none (null).
 */
class StaleDataThresholds(private val config: StaleDataConfig) {

    fun getDataDurationMillis(event: Event): Long? = toMillis(thresholdFor(event)?.dataMinutes)

    fun getCacheDurationMillis(event: Event): Long? = toMillis(thresholdFor(event)?.cacheMinutes)

    private fun toMillis(minutes: Int?): Long? =
        if (minutes == null || minutes <= 0) null else TimeUnit.MINUTES.toMillis(minutes.toLong())

    private fun thresholdFor(event: Event): StaleDataConfig.Threshold? = when (event) {
        Event.Observation -> config.observation
        Event.Hourly -> config.hourly
        Event.ShortTerm -> config.shortTerm
        Event.LongTerm -> config.longTerm
        else -> null
    }
}
