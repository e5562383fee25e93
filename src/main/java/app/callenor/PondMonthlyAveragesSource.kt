/*
 * Fetches historical monthly averages for a coordinate, period range and unit system from
 * CalleNorApi, inside the inherited error handling and timing wrapper.
 */
package app.callenor

import app.network3.SafeApiCall
import app.time.CoordinateFormatter
import app.time.NumberRounder
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.CalleNorApi

internal class PondMonthlyAveragesSource(private val servicesApi: CalleNorApi) : SafeApiCall() {

    suspend fun fetchMonthlyAverages(
        latitude: Double,
        longitude: Double,
        startTimePeriod: Int,
        endTimePeriod: Int,
        unitSystem: String?
    ) =
        callWithErrorHandling(
            SystemElapsedTimer()
        ) {
            // Each coordinate is rounded to two decimal places and then formatted with two
            // fraction digits, so a value such as 12.3456 reaches the API as a two-decimal string.
            // Latitude is passed first even though longitude is formatted first.
            val formattedLongitude = CoordinateFormatter.instance
                .createFormatter(2)
                .format(NumberRounder.round(longitude, 2))
            val formattedLatitude = CoordinateFormatter.instance
                .createFormatter(2)
                .format(NumberRounder.round(latitude, 2))

            servicesApi.getHistoricalMonthlyAverages(
                formattedLatitude,
                formattedLongitude,
                startTimePeriod,
                endTimePeriod,
                unitSystem
            )
        }
}
