/*
 * Enumerates where a request can start from: the app, background work, notifications or widgets.
 */
package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RequestSrc(val value: String) {
    @SerialName("app") App("app"),
    @SerialName("background") Background("background"),
    /**
     * Constants with more than one word serialize as hyphenated lowercase strings that match
     * value, not as their camel-case Kotlin names.
     */
    @SerialName("ongoing-notification") OngoingNotification("ongoing-notification"),
    @SerialName("push-notification") PushNotification("push-notification"),
    @SerialName("widget-on-demand") WidgetOnDemand("widget-on-demand"),
    @SerialName("widget-scheduled") WidgetScheduled("widget-scheduled")
}
