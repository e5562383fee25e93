/*
 * Fetches long-term data from DiadApi, forwarding the six nullable arguments unchanged, and runs
 * the call inside the inherited callWithErrorHandling.
 */
package app.caltarex

import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.DiadApi

class LongTermDataRepository(

    private val diadApi: DiadApi

): SafeApiCall() {

    suspend fun fetchLongTermData(key: String?,
                                  extras: String?,
                                  deviceUid: String?,
                                  retention: String?,
                                  period: String?,
                                  days: Int?) =
        callWithErrorHandling (SystemElapsedTimer()) {
            // A new SystemElapsedTimer is created for every fetch, so no timer state is shared
            // between calls.
            diadApi.getLongTerm(
                key,
                extras,
                deviceUid,
                retention,
                period,
                days
            )
    }
}
