/*
 * Immutable settings for the telemetry client, grouped with a nested Batch that holds a size, a
 * duration in milliseconds and a list of Criteria, where each Criteria is three optional strings.
 * TelemetryClient passes an instance into the TelemetryComponent graph. The constructor rejects
 * null for every reference argument except basicAuth. Unlike the nested classes, TelemetryConfig
 * is not final, and its equals, hashCode and toString read every value through the getters, so a
 * subclass that overrides a getter changes all three.
 */
package app.telemetry6;

import java.util.List;
import kotlin.reflect.KClass;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class TelemetryConfig {

    private final boolean enabled;
    private final String telemetryUrl;
    private final String telemetryIndexName;
    private final String appVersionName;
    private final int appBuildNumber;
    private final String appReleaseChannel;
    private final int responseTimeThresholdMillis;
    private final int backoffTimeHours;
    /**
     * Holds Kotlin class references; the list is compared and hashed through its own equals and
     * hashCode, so with a standard list the order of elements affects equality.
     */
    private final List<KClass<?>> jsonErrorTypes;
    private final int maxRequests;
    /**
     * Stored as long milliseconds; hashCode folds it with Long.hashCode, which XORs its high and
     * low 32 bits.
     */
    private final long timeoutMillis;
    private final boolean backoffOnTimeout;
    /**
     * Never null after construction, and its equals and hashCode are deep over size, duration and
     * criteria.
     */
    private final Batch batch;
    /**
     * The only reference field that may be null; hashCode maps null to 0 and toString prints it as
     * null.
     */
    private final String basicAuth;

    /**
     * Primitive arguments are stored without checks, so zero or negative counts, hours and
     * durations are accepted as given.
     */
    public TelemetryConfig(
        boolean enabled, String telemetryUrl, String telemetryIndexName,
        String appVersionName, int appBuildNumber, String appReleaseChannel,
        int responseTimeThresholdMillis, int backoffTimeHours,
        List<KClass<?>> jsonErrorTypes,
        int maxRequests, long timeoutMillis, boolean backoffOnTimeout,
        Batch batch, String basicAuth) {

        Intrinsics.checkNotNullParameter(telemetryUrl, "telemetryUrl");
        Intrinsics.checkNotNullParameter(telemetryIndexName, "telemetryIndexName");
        Intrinsics.checkNotNullParameter(appVersionName, "appVersionName");
        Intrinsics.checkNotNullParameter(appReleaseChannel, "appReleaseChannel");
        Intrinsics.checkNotNullParameter(jsonErrorTypes, "jsonErrorTypes");
        Intrinsics.checkNotNullParameter(batch, "batch");
        this.enabled = enabled;
        this.telemetryUrl = telemetryUrl;
        this.telemetryIndexName = telemetryIndexName;
        this.appVersionName = appVersionName;
        this.appBuildNumber = appBuildNumber;
        this.appReleaseChannel = appReleaseChannel;
        this.responseTimeThresholdMillis = responseTimeThresholdMillis;
        this.backoffTimeHours = backoffTimeHours;
        this.jsonErrorTypes = jsonErrorTypes;
        this.maxRequests = maxRequests;
        this.timeoutMillis = timeoutMillis;
        this.backoffOnTimeout = backoffOnTimeout;
        this.batch = batch;
        this.basicAuth = basicAuth;
    }

    public int getAppBuildNumber() { return appBuildNumber; }

    public String getAppReleaseChannel() { return appReleaseChannel; }

    public String getAppVersionName() {
        return appVersionName;
    }

    public boolean isBackoffOnTimeout() { return backoffOnTimeout;}

    public int getBackoffTimeHours() {
        return backoffTimeHours;
    }

    public String getBasicAuth() {
        return basicAuth;
    }

    public Batch getBatch() {
        return batch;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Compares all fourteen values, in an order that differs from the declaration order without
     * changing the result. Values are read through the getters rather than the fields, and the
     * instanceof test lets an instance of a subclass equal a plain TelemetryConfig when every
     * getter agrees.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TelemetryConfig)) {
            return false;
        }
        TelemetryConfig telemetryConfig = (TelemetryConfig) other;
        if (isEnabled() != telemetryConfig.isEnabled()) {
            return false;
        }
        // Batch equality is structural, so two configs built from separate but equal Batch objects
        // are equal.
        if (!Intrinsics.areEqual(getBatch(), telemetryConfig.getBatch())) {
            return false;
        }
        if (!Intrinsics.areEqual(getTelemetryIndexName(), telemetryConfig.getTelemetryIndexName())) {
            return false;
        }
        if (!Intrinsics.areEqual(getAppVersionName(), telemetryConfig.getAppVersionName())) {
            return false;
        }
        if (getAppBuildNumber() != telemetryConfig.getAppBuildNumber()) {
            return false;
        }
        if (!Intrinsics.areEqual(getAppReleaseChannel(), telemetryConfig.getAppReleaseChannel())) {
            return false;
        }
        if (getResponseTimeThresholdMillis() != telemetryConfig.getResponseTimeThresholdMillis()) {
            return false;
        }
        if (getBackoffTimeHours() != telemetryConfig.getBackoffTimeHours()) {
            return false;
        }
        // List equality compares elements in order, so the same error types listed in a different
        // order make the configs unequal.
        if (!Intrinsics.areEqual(getJsonErrorTypes(), telemetryConfig.getJsonErrorTypes())) {
            return false;
        }
        if (getMaxRequests() != telemetryConfig.getMaxRequests()) {
            return false;
        }
        if (getTimeoutMillis() != telemetryConfig.getTimeoutMillis()) {
            return false;
        }
        if (isBackoffOnTimeout() != telemetryConfig.isBackoffOnTimeout()) {
            return false;
        }
        if (!Intrinsics.areEqual(getTelemetryUrl(), telemetryConfig.getTelemetryUrl())) {
            return false;
        }
        if (!Intrinsics.areEqual(getBasicAuth(), telemetryConfig.getBasicAuth())) {
            return false;
        }
        return true;
    }

    public String getTelemetryUrl() {
        return telemetryUrl;
    }

    public List<KClass<?>> getJsonErrorTypes() {
        return jsonErrorTypes;
    }

    public int getMaxRequests() {
        return maxRequests;
    }

    public String getTelemetryIndexName() {
        return telemetryIndexName;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getResponseTimeThresholdMillis() {
        return responseTimeThresholdMillis;
    }

    @Override
    public int hashCode() {
        // Folds the fourteen getter values in declaration order with multiplier 31. Booleans count
        // as 1 or 0 and ints are added directly. Strings, the list and the batch go through their
        // own hashCode, and the long goes through Long.hashCode. Intermediate sums overflow and
        // wrap, which is harmless for a hash. Only basicAuth is null-checked, because only it may
        // be null.
        int result = (((((((((((((isEnabled() ? 1 : 0) * 31
            + getTelemetryUrl().hashCode()) * 31
            + getTelemetryIndexName().hashCode()) * 31
            + getAppVersionName().hashCode()) * 31
            + getAppBuildNumber()) * 31
            + getAppReleaseChannel().hashCode()) * 31
            + getResponseTimeThresholdMillis()) * 31
            + getBackoffTimeHours()) * 31
            + getJsonErrorTypes().hashCode()) * 31
            + getMaxRequests()) * 31
            + Long.hashCode(getTimeoutMillis())) * 31
            + (isBackoffOnTimeout() ? 1 : 0)) * 31
            + getBatch().hashCode()) * 31
            + (getBasicAuth() == null ? 0 : getBasicAuth().hashCode());

        return result;
    }

    @Override
    public String toString() {
        boolean enabled = isEnabled();
        String telemetryUrl = getTelemetryUrl();
        String telemetryIndexName = getTelemetryIndexName();
        String appVersionName = getAppVersionName();
        int appBuildNumber = getAppBuildNumber();
        String appReleaseChannel = getAppReleaseChannel();
        int responseTimeThresholdMillis = getResponseTimeThresholdMillis();
        int backoffTimeHours = getBackoffTimeHours();
        List<KClass<?>> jsonErrorTypes = getJsonErrorTypes();
        int maxRequests = getMaxRequests();
        long timeoutMillis = getTimeoutMillis();
        boolean backoffOnTimeout = isBackoffOnTimeout();
        Batch batch = getBatch();
        String basicAuth = getBasicAuth();
        // Lists every value in declaration order, each read once through its getter into a local;
        // a null basicAuth prints as null.
        return "TelemetryConfig(enabled="
            + enabled
            +", telemetryUrl="
            + telemetryUrl
            +
            ", telemetryIndexName="
            + telemetryIndexName
            +
            ", appVersionName="
            + appVersionName
            +
            ", appBuildNumber="
            + appBuildNumber
            +
            ", appReleaseChannel="
            + appReleaseChannel
            +
            ", responseTimeThresholdMillis="
            + responseTimeThresholdMillis
            +
            ", backoffTimeHours="
            + backoffTimeHours
            +
            ", jsonErrorTypes="
            + jsonErrorTypes
            +
            ", maxRequests="
            + maxRequests
            +
            ", timeoutMillis="
            + timeoutMillis
            +
            ", backoffOnTimeout="
            + backoffOnTimeout
            +
            ", batch="
            + batch
            +
            ", basicAuth="
            + ((Object) basicAuth)
            + ")";
    }

    /**
     * Immutable batching settings: a count, a duration in milliseconds and the Criteria list,
     * which the constructor requires to be non-null. Size and duration are stored without range
     * checks.
     */
    public static final class Batch {
        private final int size;
        private final long durationInMillis;
        private final List<Criteria> immediateCriteria;

        public Batch(int size, long durationInMillis, List<Criteria> immediateCriteria) {
            Intrinsics.checkNotNullParameter(immediateCriteria, "immediateCriteria");
            this.size = size;
            this.durationInMillis = durationInMillis;
            this.immediateCriteria = immediateCriteria;
        }

        public final long getDurationInMillis() {
            return this.durationInMillis;
        }

        public final List<Criteria> getImmediateCriteria() {
            return this.immediateCriteria;
        }

        public final int getSize() {
            return this.size;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Batch)) {
                return false;
            }
            Batch batch = (Batch) other;
            // Size and duration are compared as primitives, and the criteria list with
            // Intrinsics.areEqual, which here comes down to List.equals because the list is never
            // null.
            if (this.size != batch.size) {
                return false;
            }
            if (this.durationInMillis != batch.durationInMillis) {
                return false;
            }
            if (!Intrinsics.areEqual(this.immediateCriteria, batch.immediateCriteria)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, size 10, duration 0 and an empty criteria list give (10 * 31 + 0) * 31
            // + 1 = 9611, because Long.hashCode(0) is 0 and an empty list hashes to 1.
            return (((this.size * 31)
                + Long.hashCode(this.durationInMillis))
                * 31) + this.immediateCriteria.hashCode();
        }

        @Override
        public String toString() {
            return "Batch(size="
                + this.size
                +
                ", durationInMillis="
                + this.durationInMillis
                + ", immediateCriteria="
                + this.immediateCriteria
                + ")";
        }

        /**
         * Three optional strings named level, event and cause, any of which may be null. Two
         * Criteria are equal only when all three match, and two nulls count as a match.
         */
        public static final class Criteria {
            private final String level;
            private final String event;
            private final String cause;

            /**
             * Passes mask 7, which sets all three bits, so every field ends up null.
             */
            public Criteria() {
                this(null, null, null, 7, null);
            }

            public Criteria(String level, String event, String cause) {
                this.level = level;
                this.event = event;
                this.cause = cause;
            }

            /**
             * Bit 1 of mask clears level, bit 2 clears event and bit 4 clears cause; for instance,
             * mask 5 keeps only event.
             */
            public Criteria(String level, String event, String cause,
                int mask, DefaultConstructorMarker defaultConstructorMarker) {
                this((mask & 1) != 0 ? null : level,
                    (mask & 2) != 0 ? null : event,
                    (mask & 4) != 0 ? null : cause);
            }

            public final String getCause() {
                return this.cause;
            }

            public final String getEvent() {
                return this.event;
            }

            public final String getLevel() {
                return this.level;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Criteria)) {
                    return false;
                }
                Criteria criteria = (Criteria) other;
                if (!Intrinsics.areEqual(this.level, criteria.level)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.event, criteria.event)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.cause, criteria.cause)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Nulls hash as 0, so an all-null Criteria hashes to 0. Criteria("x", null, null)
                // gives 120 * 31 = 3720, then 3720 * 31 = 115320.
                int result = (this.level == null ? 0 : this.level.hashCode()) * 31;
                int result2 = (result + (this.event == null ? 0 : this.event.hashCode())) * 31;
                return result2 + (this.cause != null ? this.cause.hashCode() : 0);
            }

            @Override
            public String toString() {
                // Prints the three values in field order and shows null for missing ones.
                return "Criteria(level="
                    + this.level
                    +
                    ", event="
                    + this.event
                    +
                    ", cause="
                    + this.cause
                    + ")";
            }
        }
    }
}
