/*
 * Fetches UV frontend data for a code from the static content API, passing each call through
 * callWithErrorHandling with a new SystemElapsedTimer.
 */
package app.uv2

import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.features.reports.uv.api.DiadStaticContentAPI

class UvFrontendSource(
    private val api: DiadStaticContentAPI,
) : SafeApiCall() {

    suspend fun fetchFrontendData(code: String) =
        callWithErrorHandling(SystemElapsedTimer()) {
            api.getUvFrontendData(code)
        }
}
