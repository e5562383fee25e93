/*
 * Fetches active storm centre events for a location through the injected API, with each request
 * run through the inherited error-handling wrapper and a fresh elapsed timer.
 */
package app.storm

import app.network3.SafeApiCall
import app.time.CoordinateFormatter
import app.time.NumberRounder
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.CalleNorApi

class StormCentreRepository(private val servicesApi: CalleNorApi): SafeApiCall() {

    /**
     * The API receives stormId, then longitude, then latitude, so the argument order is reversed
     * from this method's parameters.
     */
    suspend fun fetchActiveStormCentreEvents(latitude: Double,
                                             longitude: Double,
                                             stormId: String) = callWithErrorHandling(SystemElapsedTimer()) {
        // Coordinates are rounded to two decimals before being sent
        servicesApi.getActiveStormCentreEventsByGeo(
                stormId,
                CoordinateFormatter.instance.createFormatter(ROUNDING_PRECISION).format(NumberRounder.round(longitude, ROUNDING_PRECISION)),
                CoordinateFormatter.instance.createFormatter(ROUNDING_PRECISION).format(NumberRounder.round(latitude, ROUNDING_PRECISION))
        )
    }

    companion object {
        /**
         * Used for both rounding and formatting, so the two stay in step.
         */
        private const val ROUNDING_PRECISION = 2
    }
}
