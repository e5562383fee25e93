package com.rensavel.WeatherEyeAndroid.core.util;

import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;

/**
 * Reads a token timestamp sent as text: epoch milliseconds, or an ISO-8601 date-time with its
 * offset. Empty or unreadable text gives 0 (no timestamp).
 */
public final class TimestampParser {
    private TimestampParser() {
    }

    public static long parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0L;
        }
        String value = text.trim();
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException notNumeric) {
            try {
                return OffsetDateTime.parse(value).toInstant().toEpochMilli();
            } catch (DateTimeParseException unreadable) {
                return 0L;
            }
        }
    }
}
