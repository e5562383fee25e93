package app.telemetry2

import com.rensavel.telemetry.schema.RequestSrc

/**
 * Where a reported request started; each source is sent as its schema request source.
 */
enum class TelemetrySource(val requestSrc: RequestSrc) {
    APP(RequestSrc.App),
    BACKGROUND(RequestSrc.Background),
    ONGOING_NOTIFICATION(RequestSrc.OngoingNotification),
    PUSH_NOTIFICATION(RequestSrc.PushNotification),
    WIDGET_ON_DEMAND_REFRESH(RequestSrc.WidgetOnDemand),
    WIDGET_SCHEDULED_REFRESH(RequestSrc.WidgetScheduled)
}
