/*
 * Gives each origin of a request a fixed hyphenated wire string and converts between the two; the
 * companion object is the enum's serializer, so any property typed RequestSrc is encoded and
 * decoded through it.
 */
package com.rensavel.telemetry.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = RequestSrc.Companion::class)
enum class RequestSrc(val value: String) {
    App("app"),
    Background("background"),
    OngoingNotification("ongoing-notification"),
    PushNotification("push-notification"),
    WidgetOnDemand("widget-on-demand"),
    WidgetScheduled("widget-scheduled");

    companion object : KSerializer<RequestSrc> {
        /**
         * A primitive string descriptor makes formats treat the value as a bare string.
         */
        override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("com.rensavel.telemetry.model.RequestSrc", PrimitiveKind.STRING)
        /**
         * The match is exact and case-sensitive; an unlisted string such as "widget" or "App"
         * throws IllegalArgumentException naming it.
         */
        override fun deserialize(decoder: Decoder): RequestSrc =
            when (val value = decoder.decodeString()) {
                "app" -> App
                "background" -> Background
                "ongoing-notification" -> OngoingNotification
                "push-notification" -> PushNotification
                "widget-on-demand" -> WidgetOnDemand
                "widget-scheduled" -> WidgetScheduled
                else -> throw IllegalArgumentException("RequestSrc could not parse: $value")
            }

        /**
         * Emits the hyphenated value, so WidgetOnDemand encodes as "widget-on-demand".
         */
        override fun serialize(encoder: Encoder, value: RequestSrc) {
            return encoder.encodeString(value.value)
        }
    }
}
