/*
 * Warning-level StaleData rule for responses that involved the cache. It applies only when the
 * response has a cache response. It then compares the age of the Last-Modified header against a
 * per-event threshold from StaleDataThresholds and emits an event with StaleData timing when the
 * age reaches that threshold. A missing threshold, missing headers or an unparseable header yields
 * null without an event. Times come from the injected TimeProvider, which also formats the
 * timestamps stored in the event.
 */
package app.telemetry.rules;

import com.rensavel.telemetry.schema.Category;
import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Event;
import com.rensavel.telemetry.schema.Level;
import com.rensavel.telemetry.schema.Product;
import com.rensavel.telemetry.schema.StaleDataReason;
import com.rensavel.telemetry.schema.StaleDataTiming;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import app.core.TimeProvider;
import app.core.log.Logger2;
import app.telemetry2.StaleDataThresholds;
import app.telemetry6.StaleData;
import app.telemetry6.TelemetryCaller;
import app.telemetry6.TelemetryResponseMapper;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.Response;

public final class StaleCacheRule extends BaseTelemetryRule {

    private final StaleDataThresholds staleThresholdProvider;

    private final TimeProvider timeProvider;

    public StaleCacheRule(TelemetryResponseMapper conversionHelper, StaleDataThresholds staleThresholdProvider, TimeProvider timeProvider) {
        super(Level.Warning, Cause.StaleData, conversionHelper);
        Intrinsics.checkNotNullParameter(conversionHelper, "conversionHelper");
        Intrinsics.checkNotNullParameter(staleThresholdProvider, "staleThresholdProvider");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");

        this.staleThresholdProvider = staleThresholdProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    protected boolean shouldReport(Response response, Throwable error) {
        // A null response or one without a cache response is skipped, so only cache-involved
        // results go on.
        return (response != null ? response.cacheResponse() : null) != null;
    }

    @Override
    protected String describeResponse(Response response) {
        if (response == null) return "response - (no details)";

        int code = response.code();
        String fromNetwork;
        if (response.networkResponse() != null) {
            fromNetwork = "true";
        } else {
            fromNetwork = "false";
        }

        String fromCache;
        if (response.cacheResponse() == null) {
            fromCache = "false";
        } else {
            fromCache = "true";
        }

        // Example: a 200 served from cache alone gives "response - code: 200, from network: false,
        // from cache: true".
        return "response - code: " + code + ", from network: " + fromNetwork + ", from cache: " + fromCache;
    }

    @Override
    public TelemetryCaller createEvent(Category category, Event event, Response response, Throwable error, String placeCode, Product product, boolean rootedDevice) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(event, "event");

        if (!shouldReport(response, error)) {
            return null;
        }

        // No threshold for this event means no report.
        Long maxStale = staleThresholdProvider.getCacheDurationMillis(event);
        if (maxStale == null) {
            return null;
        }

        long maxStaleValue = maxStale.longValue();
        // The response is non-null at this point, because shouldReport required its cache
        // response.
        Headers headers = response != null ? response.headers() : null;
        if (headers == null) {
            return null;
        }

        String header = headers.get("Last-Modified");
        if (header == null) {
            return null;
        }

        Long lastModified = parseLastModified(header);
        if (lastModified != null) {
            long lastModifiedMillis = lastModified.longValue();

            long utcTime = this.timeProvider.getCurrentUtcMillis();
            // Example: now 10,000,000 ms and Last-Modified 9,000,000 ms give an age of 1,000,000.
            // With a threshold of 600,000 an event is built, and with 2,000,000 null is returned.
            long age = utcTime - lastModifiedMillis;

            // An age equal to the threshold still reports. A Last-Modified later than now gives a
            // negative age, which stays below any non-negative threshold.
            if (age < maxStaleValue) {
                return null;
            }

            // Unlike the base createEvent, the message is always describeResponse's text, the
            // status code slot is null and false replaces rootedDevice. Age and threshold are
            // stored as doubles beside both formatted times.
            TelemetryCaller event2 = new TelemetryCaller(category, event, getCause(), getLevel(), describeResponse(response), placeCode, product, null, new StaleData(StaleDataReason.CacheSystem, new StaleDataTiming(this.timeProvider.formatTime(utcTime), Double.valueOf(age), Double.valueOf(maxStaleValue), this.timeProvider.formatTime(lastModifiedMillis))), false, 512, null);
            return event2;
        }
        return null;
    }

    private final Long parseLastModified(String value) {
        try {
            // Expects the RFC 1123 HTTP date form; any other form throws and is caught below.
            ZonedDateTime parsed = ZonedDateTime.parse(value, DateTimeFormatter.RFC_1123_DATE_TIME);
            Instant instant = parsed.toInstant();

            return instant.toEpochMilli();
        } catch (Exception e) {
            Logger2.getInstance().errorThrowable("NetworkStaleCacheRule", e);
            return null;
        }
    }
}
