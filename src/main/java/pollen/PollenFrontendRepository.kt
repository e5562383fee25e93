/*
 * Wraps the pollen frontend content request in callWithErrorHandling, using a fresh
 * SystemElapsedTimer for each call.
 */
package pollen

import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.features.reports.uv.api.DiadStaticContentAPI

class PollenFrontendRepository(
    private val api: DiadStaticContentAPI
) : SafeApiCall() {

    suspend fun fetchPollenFrontendData(resourceKey: String) =
        callWithErrorHandling(SystemElapsedTimer()) {
            api.getPollenFrontendData(resourceKey)
        }
}
