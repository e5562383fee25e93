/*
 * Exposes two suspend calls that pass their string arguments unchanged to DiadApi alert endpoints,
 * each run through the inherited callWithErrorHandling wrapper.
 */
package alert.repository

import com.rensavel.android.common.data.api.DiadApi
import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer

/**
 * Repository that performs alert service calls using the injected [DiadApi].
 */
class AlertRepository(private val diadApi: DiadApi) : SafeApiCall() {
    /**
     * Each call gets a new SystemElapsedTimer, so no timer state is shared between requests.
     */
    suspend fun fetchAlerts(
        srid: String,
        geoBoundaryTaxonomy: String,
        feature: String,
        isDfoTarget: String
    ) = callWithErrorHandling(SystemElapsedTimer()) {
        diadApi.getAlerts(srid, geoBoundaryTaxonomy, feature, isDfoTarget)
    }

    suspend fun fetchNotificationAlerts(
        srid: String,
        isNotifyAlertDialog: String,
        features: String,
        isDfoTarget: String
    ) = callWithErrorHandling(SystemElapsedTimer()) {
        diadApi.getAlertsForNotifications(srid, isNotifyAlertDialog, features, isDfoTarget)
    }
}
