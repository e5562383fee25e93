/*
 * Fetches the bug forecast for a region, config and location from DiadApi, running the call inside
 * the inherited error handling with a new elapsed-time timer.
 */
package app.bugdata

import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.DiadApi

internal class BugForecastDataSource(private val diadApi: DiadApi) : SafeApiCall() {

    suspend fun fetchBugForecast(region: String?, configId: String?, locationId: String?) =
        callWithErrorHandling(
            SystemElapsedTimer()
        ) {
            diadApi.getBugForecast(region, configId, locationId)
        }
}
