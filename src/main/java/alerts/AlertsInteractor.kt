/*
 * Resolves a location into coordinates, fetches alerts for them with the normalized locale and a
 * user agent chosen for the telemetry source, reports the result to telemetry and returns it. The
 * isBackground flag picks between the regular alerts call and the notification-alerts call, which
 * both get the same arguments. The class is open so a subclass can reuse getAlerts.
 */
package alerts

import alert.repository.AlertRepository
import app.location.PositionResolver
import app.serialization.CountryResolver
import app.network3.Resource
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import app.useragent.UserAgentProvider
import com.rensavel.android.features.alerts.model.AlertsModel
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event

open class AlertsInteractor(
    private val alertsRepository: AlertRepository,
    private val telemetryLogger: TelemetryReporter,
    private val appLocale: CountryResolver,
    private val userAgentProvider: UserAgentProvider,
    private val positionInteractor: PositionResolver
) {

    suspend fun getAlerts(
        locationModel: LocationModel,
        telemetrySource: TelemetrySource,
        isBackground: Boolean = false
    ): Resource<AlertsModel> {
        val (latitude, longitude) = positionInteractor.resolve(locationModel)
        // False goes to fetchAlerts and true to fetchNotificationAlerts; the background subclass
        // always passes true.
        val resource = when (isBackground) {
            false -> {
                alertsRepository.fetchAlerts(
                    latitude,
                    longitude,
                    appLocale.normalizedLocale,
                    userAgentProvider.userAgentFor(telemetrySource)
                )
            }
            else -> {
                alertsRepository.fetchNotificationAlerts(
                    latitude,
                    longitude,
                    appLocale.normalizedLocale,
                    userAgentProvider.userAgentFor(telemetrySource)
                )
            }
        }
        // Telemetry is reported for every outcome, failures included, and the resource is then
        // returned unchanged.
        telemetryLogger.reportResource(
            Category.WeatherData,
            Event.Alerts,
            resource,
            locationModel.placeCode,
            telemetrySource
        )
        return resource
    }
}
