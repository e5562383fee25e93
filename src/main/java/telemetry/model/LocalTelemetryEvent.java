/*
 * Value object for one locally stored telemetry event: its JSON text, its creation time, an
 * in-transit flag with an optional transit time, and an optional id. equals, hashCode and toString
 * cover all five fields. The second constructor lets callers leave out optional arguments by
 * setting mask bits, which is how TelemetryEventMapper leaves the id null.
 */
package telemetry.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocalTelemetryEvent {
    public static final Companion Companion = new Companion(null);

    /**
     * Null when not assigned; TelemetryEventMapper creates events with a null id.
     */
    private final Long id;
    private final String eventJson;
    private final long createdAt;
    private final boolean inTransit;
    private final Long transitTime;

    public LocalTelemetryEvent(
            Long id,
            String eventJson,
            long createdAt,
            boolean inTransit,
            Long transitTime) {
        Intrinsics.checkNotNullParameter(eventJson, "eventJson");
        this.id = id;
        this.eventJson = eventJson;
        this.createdAt = createdAt;
        this.inTransit = inTransit;
        this.transitTime = transitTime;
    }

    // Default-argument bridge: each mask bit marks a parameter that takes its default value.
    public LocalTelemetryEvent(
            Long id,
            String eventJson,
            long createdAt,
            boolean inTransit,
            Long transitTime,
            int didChange,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 8 and 16 select the defaults for id, inTransit and transitTime. Bits 2 and 4
        // would belong to eventJson and createdAt, which have no defaults and are always passed
        // through. For example, mask 1 keeps every argument except id, which becomes null.
        this(((didChange & 1) != 0) ? null : id,
             eventJson,
             createdAt,
             ((didChange & 8) != 0) ? false : inTransit,
             ((didChange & 0x10) != 0) ? null : transitTime);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final String getEventJson() {
        return eventJson;
    }

    public final Long getId() {
        return id;
    }

    public final boolean getInTransit() {
        return inTransit;
    }

    public final Long getTransitTime() {
        return transitTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == ((Object)other)) return true;

        if (!(other instanceof LocalTelemetryEvent)) {
            return false;
        }

        LocalTelemetryEvent that = (LocalTelemetryEvent)other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.eventJson, that.eventJson)) {
            return false;
        }

        // createdAt is a primitive long, so it is compared with != instead of areEqual.
        if (this.createdAt != that.createdAt) {
            return false;
        }

        if (this.inTransit != that.inTransit) {
            return false;
        }

        if (!Intrinsics.areEqual(this.transitTime, that.transitTime)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        Long id = this.id;

        // Uses the usual 31-multiplier hash over the fields in declaration order, with null fields
        // counting as 0; for example, a null id starts the result at 0 before eventJson is mixed
        // in.
        int result = (id == null) ? 0 : id.hashCode();
        result = (31 * result) + this.eventJson.hashCode();
        result = (31 * result) + Long.hashCode(this.createdAt);

        boolean inTransit = this.inTransit;
        if (inTransit) {
            inTransit = true;
        }

        // The boolean contributes 1 for true and 0 for false.
        result = (31 * result) + (inTransit ? 1 : 0);
        Long transitTime = this.transitTime;

        return (31 * result) + (transitTime == null ? 0 : transitTime.hashCode());
    }

    @Override
    public String toString() {
        Long id = this.id;
        String eventJson = this.eventJson;
        long createdAt = this.createdAt;
        boolean inTransit = this.inTransit;
        Long transitTime = this.transitTime;

        // Prints every field, including the full event JSON.
        return "LocalTelemetryEvent(id=" + id
                + ", eventJson=" + eventJson
                + ", createdAt=" + createdAt
                + ", inTransit=" + inTransit
                + ", transitTime=" + transitTime + ")";
    }
}
