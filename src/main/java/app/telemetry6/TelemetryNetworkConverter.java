/*
 * Declares conversion of an untyped source object, with optional overrides, into a
 * TelemetryNetwork; the nested helper fills in the default for an omitted overrides argument.
 */
package app.telemetry6;

public interface TelemetryNetworkConverter {
    TelemetryNetwork toTelemetryNetwork(Object from, TelemetryNetworkConverterOverrides overrides);

    public abstract class TelemetryNetworkConverterDefaults {
        // Bit 2 of the mask means the caller left the overrides argument at its default
        public static TelemetryNetwork toTelemetryNetworkWithDefaults(TelemetryNetworkConverter instance, Object from, TelemetryNetworkConverterOverrides telemetryNetworkConverterOverrides, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toTelemetryNetwork");
            }
            // Mask 2 or 3 replaces the passed overrides with null, while mask 0 or 1 keeps it.
            if ((mask & 2) != 0) {
                telemetryNetworkConverterOverrides = null;
            }
            return instance.toTelemetryNetwork(from, telemetryNetworkConverterOverrides);
        }
    }
}
