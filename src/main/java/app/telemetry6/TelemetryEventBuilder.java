/*
 * Contract that turns a TelemetryCaller, its TelemetryNetwork data and a request source into one
 * TelemetryEvent.
 */
package app.telemetry6;

import com.rensavel.telemetry.schema.RequestSrc;
import com.rensavel.telemetry.schema.TelemetryEvent;

public interface TelemetryEventBuilder {
    TelemetryEvent buildEvent(
        TelemetryCaller caller,
        TelemetryNetwork network,
        RequestSrc source
    );
}
