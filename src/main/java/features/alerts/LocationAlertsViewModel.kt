/*
 * Fetches alerts for a location in a background coroutine and publishes the successful result's
 * data through LiveData. Each call starts its own coroutine in a new scope, so overlapping calls
 * are not cancelled and whichever finishes last sets the value.
 */
package features.alerts

import alerts.AlertsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.telemetry2.TelemetrySource
import com.rensavel.android.features.alerts.model.AlertsModel
import com.rensavel.android.features.location.model.LocationModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocationAlertsViewModel(
    private val alertsInteractor: AlertsInteractor,
    private val backgroundCoroutineContext: CoroutineContext,
    ) {

    private val resultMutable = MutableLiveData<AlertsModel?>()
    val result: LiveData<AlertsModel?> = resultMutable

    fun fetchAlerts(locationModel: LocationModel) {
        CoroutineScope(backgroundCoroutineContext).launch {
            val result = alertsInteractor.getAlerts(locationModel, TelemetrySource.APP)
            // A failed fetch leaves the previous value untouched, while a successful one with null
            // data publishes null.
            if (!result.isSuccessful()) return@launch

            resultMutable.value = result.data
        }
    }
}
