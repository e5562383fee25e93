package app.breadcrumb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "config")
public final class Config {
    /**
     * Key of the row. With autoGenerate, ConfigDaoImpl binds an id of 0 as NULL through nullif(?,
     * 0), so SQLite assigns the next id. insert returns nothing, so a Config written with id 0
     * still holds 0 in memory.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String userId;
    private String osadId;
    private String aamId;
    private String appVersion;
    private String configClassName;
    private String destinationZone;
    private boolean plsEnabled;

    /**
     * Every field gets its fallback because mask 255 sets bits 1 through 128. So id becomes 0, all
     * six strings become empty rather than null, and plsEnabled becomes true. The null arguments
     * passed here are ignored.
     */
    public Config() {
        this(0,null,null,null,null,null,null,false,255,null);
    }

    /**
     * Stores the arguments as given, with no null checks, unlike the setters.
     * ConfigDaoImpl.findFirst relies on this to pass null for NULL columns.
     */
    public Config(int id, String userId, String osadId, String aamId, String appVersion, String configClassName, String destinationZone, boolean plsEnabled) {
        super();
        this.id = id;
        this.userId = userId;
        this.osadId = osadId;
        this.aamId = aamId;
        this.appVersion = appVersion;
        this.configClassName = configClassName;
        this.destinationZone = destinationZone;
        this.plsEnabled = plsEnabled;
    }

    /**
     * Each mask bit picks the fallback for one parameter, in declaration order: 1 id, 2 userId, 4
     * osadId, 8 aamId, 16 appVersion, 32 configClassName, 64 destinationZone, 128 plsEnabled. For
     * example, mask 6 replaces userId and osadId with empty strings and keeps the other arguments.
     * The marker argument is not read.
     */
    public Config(int id, String userId, String osadId, String aamId, String appVersion, String configClassName, String destinationZone, boolean plsEnabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(
                (mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? "" : userId,
                (mask & 4) != 0 ? "" : osadId,
                (mask & 8) != 0 ? "" : aamId,
                (mask & 16) != 0 ? "" : appVersion,
                (mask & 32) != 0 ? "" : configClassName,
                (mask & 64) != 0 ? "" : destinationZone,
                (mask & 128) != 0 ? true : plsEnabled
        );
    }

    public final String getAamId() {
        return this.aamId;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getConfigClassName() {
        return this.configClassName;
    }

    public final String getDestinationZone() {
        return this.destinationZone;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Config)) {
            return false;
        }
        Config config = (Config) other;
        if (this.id != config.id) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null string
        // fields compare without throwing.
        if (!Intrinsics.areEqual(this.userId, config.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osadId, config.osadId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aamId, config.aamId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, config.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.configClassName, config.configClassName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destinationZone, config.destinationZone)) {
            return false;
        }
        return this.plsEnabled == config.plsEnabled;
    }

    public final String getOsadId() {
        return this.osadId;
    }

    public final boolean getPlsEnabled() {
        return this.plsEnabled;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, with multiplier 31, so configs that equals
        // calls equal get the same hash.
        int result = this.id * 31;
        result += this.userId.hashCode();
        result = (result * 31) + this.osadId.hashCode();
        result = (result * 31) + this.aamId.hashCode();
        result = (result * 31) + this.appVersion.hashCode();
        result = (result * 31) + this.configClassName.hashCode();
        result = (result * 31) + this.destinationZone.hashCode();
        int booleanAsInt = this.plsEnabled ? 1 : 0;
        if (booleanAsInt != 0) {
            booleanAsInt = 1;
        }
        return (result * 31) + booleanAsInt;
    }

    /**
     * Each String setter throws on null through checkNotNullParameter, so these fields can only be
     * set to non-null values, such as an empty string.
     */
    public final void setAamId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.aamId = str;
    }

    public final void setAppVersion(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.appVersion = str;
    }

    public final void setConfigClassName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.configClassName = str;
    }

    public final void setDestinationZone(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.destinationZone = str;
    }

    public final void setOsadId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.osadId = str;
    }

    public final void setPlsEnabled(boolean z) {
        this.plsEnabled = z;
    }

    public final void setUserId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.userId = str;
    }

    /**
     * Produces Config(id=..., userId=..., ...), which is what the repository's log lines print for
     * the current config.
     */
    @Override
    public String toString() {
        int i = this.id;
        String str = this.userId;
        String str2 = this.osadId;
        String str3 = this.aamId;
        String str4 = this.appVersion;
        String str5 = this.configClassName;
        String str6 = this.destinationZone;
        boolean z = this.plsEnabled;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Config(id=");
        stringBuilder.append(i);
        stringBuilder.append(", userId=");
        stringBuilder.append(str);
        stringBuilder.append(", osadId=");
        stringBuilder.append(str2);
        stringBuilder.append(", aamId=");
        stringBuilder.append(str3);
        stringBuilder.append(", appVersion=");
        stringBuilder.append(str4);
        stringBuilder.append(", configClassName=");
        stringBuilder.append(str5);
        stringBuilder.append(", destinationZone=");
        stringBuilder.append(str6);
        stringBuilder.append(", plsEnabled=");
        stringBuilder.append(z);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
