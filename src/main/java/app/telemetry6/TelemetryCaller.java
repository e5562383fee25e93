/*
 * Holds the fields that describe one telemetry report: a required category, event, cause and
 * level, plus an optional description, place code, product, error code, StaleData and a
 * rooted-device flag. It is the caller argument of TelemetryEventBuilder.buildEvent. Every field
 * is final, so an instance never changes after construction, and equals, hashCode and toString all
 * cover all ten fields.
 */
package app.telemetry6;

import com.rensavel.telemetry.schema.Category;
import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Event;
import com.rensavel.telemetry.schema.Level;
import com.rensavel.telemetry.schema.Product;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TelemetryCaller {
    private final Category category;
    private final Event event;
    private final Cause cause;
    private final Level level;
    private final String description;
    private final String placeCode;
    private final Product product;
    private final Long errorCode;
    private final StaleData staleData;
    private final boolean rootedDevice;

    /**
     * Only the first four arguments are checked, so a null category, name, cause or level throws
     * at once, while the other reference arguments may be null. The parameter called name is
     * stored in the event field.
     */
    public TelemetryCaller(
        Category category, Event name, Cause cause, Level level,
        String description, String placeCode,
        Product product, Long errorCode, StaleData staleData, boolean rootedDevice) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(level, "level");
        this.category = category;
        this.event = name;
        this.cause = cause;
        this.level = level;
        this.description = description;
        this.placeCode = placeCode;
        this.product = product;
        this.errorCode = errorCode;
        this.staleData = staleData;
        this.rootedDevice = rootedDevice;
    }

    /**
     * Only bits 256 and 512 of mask are read: 256 replaces staleData with null and 512 replaces
     * rootedDevice with false. For example, mask 768 keeps the first eight arguments and yields
     * null stale data and false.
     */
    public TelemetryCaller(
        Category category, Event event, Cause cause, Level level,
        String description, String placeCode, Product product,
        Long errorCode,
        StaleData staleData, boolean rootedDevice,
        int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(category, event, cause, level, description, placeCode, product, errorCode,
            (mask & 256) != 0 ? null : staleData,
            (mask & 512) != 0 ? false : rootedDevice);
    }

    public final Category getCategory() {
        return category;
    }

    public final Cause getCause() {
        return cause;
    }

    public final String getDescription() {
        return description;
    }

    public final Long getErrorCode() {
        return errorCode;
    }

    public final Level getLevel() {
        return level;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TelemetryCaller)) {
            return false;
        }
        TelemetryCaller telemetryCaller = (TelemetryCaller) other;
        // Category, event, cause, level and product are compared by reference, while description,
        // place code, error code and staleData use Intrinsics.areEqual, which treats two nulls as
        // equal.
        if (this.category != telemetryCaller.category) {
            return false;
        }
        if (this.event != telemetryCaller.event) {
            return false;
        }
        if (this.cause != telemetryCaller.cause) {
            return false;
        }
        if (this.level != telemetryCaller.level) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, telemetryCaller.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeCode, telemetryCaller.placeCode)) {
            return false;
        }
        if (this.product != telemetryCaller.product) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, telemetryCaller.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.staleData, telemetryCaller.staleData)) {
            return false;
        }
        if (this.rootedDevice != telemetryCaller.rootedDevice) {
            return false;
        }
        return true;
    }

    public final Event getEvent() {
        return event;
    }

    public final String getPlaceCode() {
        return placeCode;
    }

    public final Product getProduct() {
        return product;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain in declaration order. The first four fields are
        // hashed without null checks because the main constructor rejects null for them, and any
        // overflow simply wraps.
        int result = ((((((this.category.hashCode() * 31)
            + this.event.hashCode()) * 31)
            + this.cause.hashCode()) * 31)
            + this.level.hashCode()) * 31;
        int result2 = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        // Nulls hash as 0 and rootedDevice hashes as 1 or 0. A StaleData with both parts null also
        // hashes to 0, so it gets the same hash as a null staleData even though equals tells the
        // two apart.
        return ((((((((result2 + (this.placeCode == null ? 0 : this.placeCode.hashCode())) * 31)
            + (this.product == null ? 0 : this.product.hashCode())) * 31)
            + (this.errorCode == null ? 0 : this.errorCode.hashCode())) * 31)
            + (this.staleData != null ? this.staleData.hashCode() : 0)) * 31)
            + (this.rootedDevice ? 1 : 0);
    }

    public final StaleData getStaleData() {
        return staleData;
    }

    public final boolean isRootedDevice() {
        return rootedDevice;
    }

    @Override
    public String toString() {
        Category category = this.category;
        Event event = this.event;
        Cause cause = this.cause;
        Level level = this.level;
        String description = this.description;
        String placeCode = this.placeCode;
        Product product = this.product;
        Long errorCode = this.errorCode;
        StaleData staleData = this.staleData;
        boolean rootedDevice = this.rootedDevice;
        // The event field is printed under the label name, which matches the constructor
        // parameter's name.
        return "TelemetryCaller(category=" + category + ", name=" + event + ", cause=" + cause + ", level=" + level + ", description=" + description + ", placeCode=" + placeCode + ", product=" + product + ", errorCode=" + errorCode + ", staleData=" + staleData + ", isRootedDevice=" + rootedDevice + ")";
    }
}
