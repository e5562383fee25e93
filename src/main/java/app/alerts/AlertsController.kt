/*
 * Bridges a suspend alert lookup into RxJava. Each subscription to the Observable from loadAlerts
 * launches a coroutine on the given dispatcher that fetches alerts, caches their models in a field
 * that getAlerts reads, and emits a warning-bar model. saveAlert broadcasts over the default
 * EventBus instead.
 */
package app.alerts

import com.rensavel.android.features.alerts.model.AlertModel
import com.rensavel.android.features.alerts.model.AlertsModel
import com.rensavel.android.features.location.model.LocationModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.alerts.AlertRepository
import alerts.AlertsInteractor
import app.model.NoAlertsEvent
import app.network3.Resource
import app.telemetry2.TelemetrySource
import io.reactivex.Observable
import warnings.WarningBarMapper

class AlertsController (
    private val alertsInteractor: AlertsInteractor,
    private val coroutineContext: CoroutineDispatcher)
    : AlertRepository {

    /**
     * Stays null until a loadAlerts coroutine finishes, and is null again when the fetched
     * resource has no data.
     */
    private var alerts: List<AlertModel>? = null

    override fun saveAlert(model: AlertModel?) {
        // A null model goes out as a NoAlertsEvent, so subscribers still learn that there is
        // nothing to show.
        if(model == null) EventBus.getDefault().post(NoAlertsEvent()) else EventBus.getDefault().post(model)
    }

    override fun loadAlerts(location: LocationModel, refresh: Boolean): Observable<*> {
        return Observable.create {
            CoroutineScope(coroutineContext).launch {
                    val resource: Resource<*> = alertsInteractor.getAlerts(location, TelemetrySource.APP)
                    alerts = (resource.data as AlertsModel?)?.alertModels
                    it.onNext(WarningBarMapper().toWarningBarModel(resource))
                }
            }
        }


    override fun getAlerts(): List<AlertModel>? {
        return alerts
    }
}
