/*
 * Fetches air-quality frontend content for a culture and country code through the base class's
 * error-handling wrapper.
 */
package data.diad

import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.features.reports.uv.api.DiadStaticContentAPI

class StaticContentRepository(
    private val staticContentApi: DiadStaticContentAPI
) : SafeApiCall() {

    /**
     * Returns whatever callWithErrorHandling yields, with a fresh SystemElapsedTimer for each
     * call.
     */
    suspend fun fetchAqFrontendData(
        cultureCode: String?,
        countryCode: String?
    ) = callWithErrorHandling(SystemElapsedTimer()) {
        staticContentApi.getAQFrontendData(
            cultureCode,
            countryCode
        )
    }
}
