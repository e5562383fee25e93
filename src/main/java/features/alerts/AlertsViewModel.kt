/*
 * Loads alerts for a location in a background coroutine and exposes the alert count, first alert
 * name and an alerts-present flag as LiveData. The loaded model is kept so that postAlertEvent,
 * called afterwards, can post either the single alert or a NoAlertsEvent to the event bus.
 */
package features.alerts

import alerts.AlertsInteractor
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.R
import app.model.NoAlertsEvent
import app.telemetry2.TelemetrySource
import com.rensavel.android.features.alerts.model.AlertsModel
import com.rensavel.android.features.location.model.LocationModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AlertsViewModel(
    private val context: Context,
    private val alertsInteractor: AlertsInteractor,
    private val eventBus: EventBus,
    private val backgroundCoroutineContext: CoroutineContext,
) {
    private val alertNameMutable = MutableLiveData<String>()
    val alertName: LiveData<String> = alertNameMutable

    private val alertCountMutable = MutableLiveData<Int>()
    val alertCount: LiveData<Int> = alertCountMutable

    private val hasAlertsMutable = MutableLiveData<Boolean>()
    val hasAlerts: LiveData<Boolean> = hasAlertsMutable

    /**
     * Set only by a successful loadAlerts; a failed load leaves the previous model in place.
     */
    private var alertsModel: AlertsModel? = null

    fun loadAlerts(location: LocationModel) {
        CoroutineScope(backgroundCoroutineContext).launch {
            val result = alertsInteractor.getAlerts(location, TelemetrySource.APP)
            // On failure only hasAlerts changes, so alertCount and alertName keep any earlier
            // values.
            if (!result.isSuccessful()) {
                hasAlertsMutable.value = false
                return@launch
            }

            alertsModel = result.data

            val size = alertsModel?.alertModels?.size ?: 0

            // A null model or alert list counts as zero. For example, three alerts give count 3,
            // the first alert's name (or the default title if that name is null) and hasAlerts
            // true.
            if (size <= 0) {
                hasAlertsMutable.value = false
            } else {
                alertCountMutable.value = size
                alertNameMutable.value = alertsModel?.alertModels?.get(0)?.name ?: context.getString(R.string.default_alert_title)
                hasAlertsMutable.value = true
            }
        }
    }

    /**
     * Posts nothing before a successful load or when the list is empty or null; exactly one alert
     * posts that alert, and two or more post NoAlertsEvent.
     */
    fun postAlertEvent() {
        alertsModel?.alertModels?.let {
            val size = it.size
            when {
                size > 1 -> eventBus.post(NoAlertsEvent())
                size == 1 -> eventBus.post(it[0])
            }
        }
    }
}
