/*
 * Models a value that may be a string, integer, double, boolean, JSON array, TelemetryGPUClass
 * object or null, each case wrapped in its own subclass.
 */
package com.rensavel.telemetry.schema

import kotlinx.serialization.json.JsonArray as b_2
import kotlinx.serialization.Serializable

@Serializable
public sealed class TelemetryGPU {
    public class StringValue(public val value: String) : TelemetryGPU()

    public class IntegerValue(public val value: Long) : TelemetryGPU()

    public class DoubleValue(public val value: Double) : TelemetryGPU()

    public class BoolValue(public val value: Boolean) : TelemetryGPU()

    public class AnythingArrayValue(public val value: b_2) : TelemetryGPU()

    public class TelemetryGPUClassValue(public val value: TelemetryGPUClass) : TelemetryGPU()

    /**
     * Carries no payload; it stands for the null case.
     */
    public class NullValue : TelemetryGPU()
}
