/*
 * Fetches news for a country code and article category by passing the API call to the inherited
 * callWithErrorHandling, with a new SystemElapsedTimer for each call.
 */
package app.news2

import com.rensavel.android.common.data.api.AppFrameworkApi
import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer

class NewsRepository(
    private val appFrameworkApi: AppFrameworkApi
) : SafeApiCall() {
    suspend fun fetchNews(countryCode: String, articleCategory: String) =
        callWithErrorHandling(SystemElapsedTimer()) { appFrameworkApi.getNews(countryCode, articleCategory) }
}
