/*
 * Converts a schema telemetry event into a LocalTelemetryEvent. It wraps the event with its
 * timestamp and app in a TelemetryModel, encodes that with ElasticDocumentMapper into flattened
 * JSON text, and stores the text with the given timing values and a null id.
 */
package telemetry.model;

import kotlinx.serialization.json.Json;

import com.rensavel.telemetry.schema.TelemetryEvent;

import kotlin.jvm.internal.Intrinsics;

public abstract class TelemetryEventMapper {
    public static final LocalTelemetryEvent toLocalEvent(
            TelemetryEvent telemetryEvent,
            long createdAt,
            boolean inTransit,
            Long transitTime) {
        Intrinsics.checkNotNullParameter(telemetryEvent, "<this>");

        TelemetryModel telemetryModel = new TelemetryModel(
                telemetryEvent.getTimestamp(),
                telemetryEvent.getApp(),
                telemetryEvent);

        // Mask 1 sent to the default bridge makes the id null; every other argument is kept as
        // given.
        return new LocalTelemetryEvent(
                null,
                Json.Default.encodeToString(
                        ElasticDocumentMapper.instance,
                        telemetryModel),
                createdAt,
                inTransit,
                transitTime,
                1,
                null);
    }

    /**
     * Default bridge: bit 2 resets inTransit to false and bit 4 resets transitTime to null before
     * delegating.
     */
    public static LocalTelemetryEvent toLocalEvent(
            TelemetryEvent telemetryEvent,
            long createdAt,
            boolean inTransit,
            Long transitTime,
            int didChange,
            Object landObject) {
        return toLocalEvent(telemetryEvent,
                createdAt,
                ((didChange & 2) != 0) ? false : inTransit,
                ((didChange & 4) != 0) ? null : transitTime);
    }
}
