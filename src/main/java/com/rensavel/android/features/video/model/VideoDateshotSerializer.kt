/*
 * Turns date strings such as "2021-03-04  5:06:07PM" into Date values for kotlinx.serialization.
 * Decoding reads the text as a local date-time in the device's default time zone, tries a
 * double-space pattern and then a single-space one, and yields null when neither matches. Encoding
 * does not use these patterns and writes the millisecond count as text instead.
 */
package com.rensavel.android.features.video.model

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatterBuilder
import java.util.Date
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VideoDateshotSerializer : KSerializer<Date?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateSerializer", PrimitiveKind.STRING)

    /**
     * The two patterns differ only in the spaces between date and time, and the hour runs 1 to 12
     * with an AM/PM marker.
     */
    private const val DATE_FORMAT_1 = "yyyy-MM-dd  h:mm:ssa"
    private const val DATE_FORMAT_2 = "yyyy-MM-dd h:mm:ssa"

    // Tries the double-space pattern first, then falls back to the single-space one
    private fun getFormattedDate(date: String, format: String = DATE_FORMAT_1): Date? {
        return try {
            Date.from(
                LocalDateTime.parse(
                    date, DateTimeFormatterBuilder()
                        .parseCaseInsensitive()
                        .appendPattern(format)
                        .toFormatter(Locale.ENGLISH)
                ).atZone(ZoneId.systemDefault()).toInstant()
            )
        } catch (e: Exception) {
            // Only the first pattern retries, so the recursion stops after one retry.
            if (format == DATE_FORMAT_1) {
                getFormattedDate(date, DATE_FORMAT_2)
            } else {
                null
            }
        }
    }

    override fun deserialize(decoder: Decoder): Date? = getFormattedDate(date = decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Date?) {
        encoder.encodeString(value?.time.toString())
    }
}
