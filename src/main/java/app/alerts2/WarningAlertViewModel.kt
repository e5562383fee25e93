/*
 * Turns a warning push notification into one of three UI results: a single alert to show, a signal
 * that several alerts exist, or a string resource saying the alert has ended. requestWarnings
 * picks a location and fetches its alerts on the IO dispatcher. It hands them to
 * processWarningAlerts, which selects the payload's place and searches for the matching alert.
 * When nothing matches, reportStaleAlert chooses between the ended message and a telemetry warning
 * based on the alert's age. The class also builds a user agent string for the FAQ product and
 * restarts failed consent submissions.
 */
package app.alerts2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import alerts.AlertsInteractor
import app.core.DispatcherProvider
import app.core.TimeProvider
import app.core.log.Logger2
import app.device.DeviceInfo
import app.di4.AdvancedLocationManager
import app.model.NoAlertsEvent
import app.privacy.gdpr.ConsentActions
import app.serialization.DeviceInfo as SerializationDeviceInfo
import app.startup2.AppVersionInfo
import app.startup2.startsWithIgnoreCase
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.model.ProductType
import com.rensavel.android.common.pushnotification.model.PushNotificationPayloadModel
import com.rensavel.android.features.alerts.model.AlertModel
import com.rensavel.android.features.alerts.model.AlertsModel
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Cause
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class WarningAlertViewModel(
    private val consentInteractor: ConsentActions,
    private val timeProvider: TimeProvider,
    private val advancedLocationManager: AdvancedLocationManager,
    private val telemetryLogger: TelemetryReporter,
    private val alertsInteractor: AlertsInteractor,
    private val dispatcherProvider: DispatcherProvider,
    private val userAgentInfoSupplementInteractor: DeviceInfo,
    private val appVersionProvider: AppVersionInfo,
) {

    /**
     * Holds a string resource id; only reportStaleAlert sets it, when the alert is at least five
     * minutes old.
     */
    private val _warningLiveData: MutableLiveData<Int> = MutableLiveData()
    val warningLiveData: LiveData<Int> = _warningLiveData

    /**
     * Gets a new NoAlertsEvent whenever a matching alert is found and the fetched list has more
     * than one alert.
     */
    private val _multipleAlertsLiveData = MutableLiveData<NoAlertsEvent>()
    val multipleAlertsLiveData: LiveData<NoAlertsEvent> = _multipleAlertsLiveData
    private val _singleAlertLiveData = MutableLiveData<AlertModel>()
    val singleAlertLiveData: LiveData<AlertModel> = _singleAlertLiveData

    private fun reportStaleAlert(startingPayload: PushNotificationPayloadModel) {
        // A missing received date counts as not expired. The difference is absolute, and the
        // minute conversion truncates: 299000 ms becomes 4 minutes and takes the telemetry branch,
        // while 360000 ms becomes 6 and shows the ended message.
        val alertExpired = startingPayload.alertReceivedDate?.let {
            val dateDiff = abs(timeProvider.currentUtcMillis - it)
            TimeUnit.MINUTES.convert(dateDiff, TimeUnit.MILLISECONDS) >= 5
        } ?: false

        if (!alertExpired) {
            // No Alert found. Send Telemetry not available
            telemetryLogger.send(
                category = Category.Cnp,
                event = Event.Alerts,
                cause = Cause.AlertDataNotAvailable,
                level = Level.Warning,
                message = "Alert ${startingPayload.alertId} not available",
                source = TelemetrySource.APP,
            )
        } else {
            // Alert Not Found. This is a stale alert and alert card has ended
            _warningLiveData.value = R.string.alert_has_ended
        }
    }

    private suspend fun processWarningAlerts(
        alertModel: AlertsModel,
        startingPayload: PushNotificationPayloadModel,
    ) {
        val warningAlertId = startingPayload.condition
        val alerts = alertModel.alertModels

        Logger2.instance.debug("AlertRedirect", "WarningService received: $alertModel")

        // withContext suspends until the selection finishes, so it completes before any LiveData
        // below is set.
        withContext(dispatcherProvider.defaultDispatcher) {
            advancedLocationManager.selectByPlaceCode(startingPayload.data.placeCode)
        }

        var alertToDisplay: AlertModel? = null
        alerts?.let { alertsList ->
            alertToDisplay = alertsList.find {
                it.id == startingPayload.alertId || it.condition?.startsWithIgnoreCase(
                    warningAlertId
                ) == true
            }
        }

        alertToDisplay?.let { alertModel ->
            if (alerts != null && alerts.size > 1) {
                _multipleAlertsLiveData.value = NoAlertsEvent()
            } else {
                _singleAlertLiveData.value = alertModel
            }
        }

        // Only payloads whose type begins with warning report a missing alert; other types with no
        // match end silently.
        val isWeatherWarning = startingPayload.data.type.startsWithIgnoreCase("warning")
        if (isWeatherWarning && alertToDisplay == null) {
            reportStaleAlert(startingPayload)
        }
    }

    @Suppress("ktlint:standard:nested-block-depth")
    fun requestWarnings(startingPayload: PushNotificationPayloadModel) {
        Logger2.instance.debug("AlertRedirect", "WarningService requesting warnings...")
        val alertPlaceCode: String? = startingPayload.data.placeCode
        var locationModel: LocationModel? = null
        val locationList = advancedLocationManager.locationModelList
        // Prefers a saved location whose place code is a prefix of the payload's place code, then
        // falls back to the current location; if both are null no request is made.
        locationList.apply {
            locationModel = firstOrNull { alertPlaceCode.startsWithIgnoreCase(it.placeCode) }
            if (locationModel == null) {
                locationModel = advancedLocationManager.getCurrentLocation()
            }
        }
        locationModel?.also { model ->
            CoroutineScope(dispatcherProvider.ioDispatcher).launch {
                val result = alertsInteractor.getAlerts(model, TelemetrySource.APP)
                val alerts = result.data
                // A failed request and a successful one with no data both go to reportStaleAlert.
                if (result.isSuccessful && alerts != null) {
                    processWarningAlerts(alerts, startingPayload)
                } else {
                    // No Alert found. Send Telemetry not available
                    reportStaleAlert(startingPayload)
                }
            }
        }
    }

    /**
     * Only the FAQ product gets a value, shaped as TWN/fullVersion (version, model, device type,
     * OS version, telemetry id); every other product returns null.
     */
    @Suppress("ktlint:standard:max-line-length")
    fun buildUserAgent(
        product: ProductType,
        context: Context,
    ): String? = if (product == ProductType.FAQ) {
        "TWN/${appVersionProvider.getFullVersion()} (${userAgentInfoSupplementInteractor.getVersion()}, ${SerializationDeviceInfo.getDeviceModel()}, ${userAgentInfoSupplementInteractor.getDeviceType(
            context,
        )}, ${SerializationDeviceInfo.getOsVersion()}, ${userAgentInfoSupplementInteractor.getTelemetryId()})"
    } else {
        null
    }

    companion object

    /**
     * Starts a retry of failed consent submissions; subscribe is given no callbacks, so the
     * outcome is not observed here.
     */
    fun refreshConsentState() {
        consentInteractor
            .retryFailedConsents()
            .subscribeOn(vt.a_2.b())
            .observeOn(xs.a_2.a())
            .subscribe()
    }
}
