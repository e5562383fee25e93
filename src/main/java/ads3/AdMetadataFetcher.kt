/*
 * Fetches ad metadata for a URL through the services API, wrapped in the inherited error-handling
 * call with a timer.
 */
package ads3

import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.ServicesApi

class AdMetadataFetcher(
    private val servicesApi: ServicesApi
) : SafeApiCall() {

    suspend fun fetchAdMetadata(adsUrl: String) = callWithErrorHandling(SystemElapsedTimer()) {
        servicesApi.getAdMetadata(adsUrl)
    }
}
