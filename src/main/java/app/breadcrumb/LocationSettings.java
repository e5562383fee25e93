package app.breadcrumb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.rensavel.data.sdk.location.breadcrumbs.profiles.LocationProfile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Without a tableName, Room names the table after the class, LocationSettings.
 */
@Entity
public final class LocationSettings {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private boolean enabled;
    private long interval;
    private long fastestInterval;
    private int priority;
    private long maxWaitTime;
    private String locPermsType;
    private String name;

    /**
     * Mask 255 sets all eight bits, so every field takes its fallback and the passed values are
     * ignored. The result is id 0, enabled true, interval 420000, fastestInterval 360000, priority
     * 102, maxWaitTime 15, an empty locPermsType, and the LOW constant's name. The repository
     * saves exactly this object when no profile is stored.
     */
    public LocationSettings() {
        this(0,true,420000,360000,102,15,"",LocationProfile.Basic.LOW.name(),255,null);
    }

    /**
     * Throws on a null locPermsType or name, so both are non-null after construction, and the
     * setters keep them that way.
     */
    public LocationSettings(int id, boolean enabled, long interval, long fastestInterval, int priority, long maxWaitTime, String locPermsType, String name) {
        Intrinsics.checkNotNullParameter(locPermsType, "locPermsType");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.enabled = enabled;
        this.interval = interval;
        this.fastestInterval = fastestInterval;
        this.priority = priority;
        this.maxWaitTime = maxWaitTime;
        this.locPermsType = locPermsType;
        this.name = name;
    }

    /**
     * Mask bits follow the parameter order: 1 id, 2 enabled, 4 interval, 8 fastestInterval, 16
     * priority, 32 maxWaitTime, 64 locPermsType, 128 name. For example, mask 12 swaps in 420000
     * and 360000 for the two intervals and keeps the other arguments.
     */
    public LocationSettings(int id, boolean enabled, long interval, long fastestInterval, int priority, long maxWaitTime, String locPermsType, String name,int mask,DefaultConstructorMarker defaultConstructorMarker) {
        this(
                (mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? true : enabled,
                (mask & 4) != 0 ? 420000 : interval,
                (mask & 8) != 0 ? 360000 : fastestInterval,
                (mask & 16) != 0 ? 102 : priority,
                (mask & 32) != 0 ? 15 : maxWaitTime,
                (mask & 64) != 0 ? "" : locPermsType,
                (mask & 128) != 0 ? LocationProfile.Basic.LOW.name() : name
        );
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final long getFastestInterval() {
        return this.fastestInterval;
    }

    public final int getId() {
        return this.id;
    }

    public final long getInterval() {
        return this.interval;
    }

    public final String getLocPermsType() {
        return this.locPermsType;
    }

    public final long getMaxWaitTime() {
        return this.maxWaitTime;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPriority() {
        return this.priority;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationSettings)) {
            return false;
        }
        LocationSettings locationProfile = (LocationSettings) obj;
        if (this.id != locationProfile.id) {
            return false;
        }
        if (this.enabled != locationProfile.enabled) {
            return false;
        }
        if (this.interval != locationProfile.interval) {
            return false;
        }
        if (this.fastestInterval != locationProfile.fastestInterval) {
            return false;
        }
        if (this.priority != locationProfile.priority) {
            return false;
        }
        if (this.maxWaitTime != locationProfile.maxWaitTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locPermsType, locationProfile.locPermsType)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, locationProfile.name);
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, with multiplier 31 and Long.hashCode
        // for the long fields, so equal settings hash alike.
        int result = this.id * 31;
        int booleanAsInt = this.enabled ? 1 : 0;
        if (booleanAsInt != 0) {
            booleanAsInt = 1;
        }
        return ((((((((((((result + booleanAsInt) * 31) + Long.hashCode(this.interval)) * 31) + Long.hashCode(this.fastestInterval)) * 31) + this.priority) * 31) + Long.hashCode(this.maxWaitTime)) * 31) + this.locPermsType.hashCode()) * 31) + this.name.hashCode();
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final void setFastestInterval(long j) {
        this.fastestInterval = j;
    }

    public final void setInterval(long j) {
        this.interval = j;
    }

    public final void setLocPermsType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.locPermsType = str;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    public final void setPriority(int i) {
        this.priority = i;
    }

    @Override
    public String toString() {
        int i = this.id;
        boolean z = this.enabled;
        long j = this.interval;
        long j2 = this.fastestInterval;
        int i2 = this.priority;
        long j3 = this.maxWaitTime;
        String str = this.locPermsType;
        // The text is labelled LocationProfile(...), not LocationSettings, which is how the
        // repository's log lines show it.
        return "LocationProfile(id=" + i + ", enabled=" + z + ", interval=" + j + ", fastestInterval=" + j2 + ", priority=" + i2 + ", maxWaitTime=" + j3 + ", locPermsType=" + str + ", name=" + this.name + ")";
    }
}
