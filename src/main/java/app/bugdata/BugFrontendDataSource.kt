/*
 * Fetches bug front-end content for one data id from the static content API, wrapped in the
 * inherited error handling with a new timer.
 */
package app.bugdata

import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.features.reports.uv.api.DiadStaticContentAPI

internal class BugFrontendDataSource(private val frontEndContentApi: DiadStaticContentAPI) : SafeApiCall() {

    suspend fun fetchBugFrontendData(dataId: String?) = callWithErrorHandling(SystemElapsedTimer()) {
        frontEndContentApi.getBugFrontendData(dataId)
    }
}
