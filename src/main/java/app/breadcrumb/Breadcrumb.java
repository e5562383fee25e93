/*
 * Mutable record of one location sample holding an id, timestamp, latitude, longitude, haccuracy,
 * altitude, bearing, provider, speed, battery level and activity label. Every constructor ends in
 * the eleven-argument one. The no-argument form calls the masked form with every mask bit set, and
 * the masked form swaps each flagged argument for its default before delegating. BreadcrumbDaoImpl
 * writes instances through the getters and rebuilds them from rows through the eleven-argument
 * constructor, so that parameter order mirrors its column order. equals, hashCode and toString
 * each walk the same eleven fields in constructor parameter order.
 */
package app.breadcrumb;

import app.activity.ActivityTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

public final class Breadcrumb {

    /**
     * Defaults to the name of ActivityTracker.ActivityType.UNKNOWN, the string UNKNOWN.
     * setActivity accepts any text.
     */
    private String activity;

    private double altitude;

    private int batteryLevel;

    private float bearing;

    /**
     * The masked constructor defaults this to -1.0f, while every other numeric field defaults to
     * zero.
     */
    private float haccuracy;

    /**
     * BreadcrumbDaoImpl's insert writes an id of 0 as NULL through nullif(?, 0); any other id is
     * stored as given.
     */
    private int id;

    private double latitude;

    private double longitude;

    private String provider;

    private float speed;

    /**
     * BreadcrumbDaoImpl sorts rows by this value and prunes rows whose timestamp is at or below a
     * cutoff.
     */
    private long timestamp;

    public Breadcrumb() {
        // The mask 2047 is 2^11 − 1, which sets all eleven bits from 1 through 1024, so every
        // argument is replaced. The null provider and activity passed here never reach the fields;
        // they become "f" and UNKNOWN instead.
        this(0, 0L, 0.0d, 0.0d, 0.0f, 0.0d, 0.0f, null, 0.0f, 0, null, 2047, null);
    }

    /**
     * Parameter order matches the columns BreadcrumbDaoImpl binds and reads: id, timestamp,
     * latitude, longitude, haccuracy, altitude, bearing, provider, speed, batteryLevel, activity.
     */
    public Breadcrumb(final int
            id,
            final long timestamp,
            final double latitude,
            final double longitude,
            final float haccuracy,
            final double altitude,
            final float bearing,
            final String provider,
            final float speed,
            final int batteryLevel,
            final String activity) {
        s_2.j(provider, "provider");
        s_2.j(activity, "activity");
        this.id = id;
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.haccuracy = haccuracy;
        this.altitude = altitude;
        this.bearing = bearing;
        this.provider = provider;
        this.speed = speed;
        this.batteryLevel = batteryLevel;
        this.activity = activity;
    }

    // Default-arguments constructor: each set bit in mask selects the default value for that parameter
    public Breadcrumb(int id, long timestamp, double latitude, double longitude, float haccuracy,
    double altitude, float bearing, String provider, float speed, int batteryLevel, String activity, int mask, DefaultConstructorMarker marker) {
        // Bit value 2^n of the mask controls parameter n, counting from zero. Example: mask 144 =
        // 16 + 128 keeps every argument except haccuracy, which becomes -1.0f, and provider, which
        // becomes "f". The marker argument is not read.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0L : timestamp, (mask & 4) != 0 ? 0.0d : latitude, (mask & 8) != 0 ? 0.0d : longitude,
        (mask & 16) != 0 ? -1.0f : haccuracy, (mask & 32) != 0 ? 0.0d : altitude, (mask & 64) != 0 ? 0.0f : bearing,
        (mask & 128) != 0 ? "f" : provider, (mask & 256) != 0 ? 0.0f : speed, (mask & 512) != 0 ? 0 : batteryLevel,
        (mask & 1024) != 0 ? ActivityTracker.ActivityType.UNKNOWN.name() : activity);
    }

    public final String getActivity() {
        return this.activity;
    }

    public final double getAltitude() {
        return this.altitude;
    }

    public final int getBatteryLevel() {
        return this.batteryLevel;
    }

    public final float getBearing() {
        return this.bearing;
    }

    public final float getHaccuracy() {
        return this.haccuracy;
    }

    public final int getId() {
        return this.id;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getProvider() {
        return this.provider;
    }

    public final float getSpeed() {
        return this.speed;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setActivity(String activity) {
        s_2.j(activity, "<set-?>");
        this.activity = activity;
    }

    public final void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public final void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public final void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public final void setHaccuracy(float haccuracy) {
        this.haccuracy = haccuracy;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setProvider(String provider) {
        s_2.j(provider, "<set-?>");
        this.provider = provider;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Breadcrumb)) {
            return false;
        }
        Breadcrumb breadcrumb = (Breadcrumb) obj;
        // id, timestamp and batteryLevel are compared with ==, and the other eight fields go
        // through s_2.e. Any object that is not a Breadcrumb, null included, fails the instanceof
        // test and gives false.
        return this.id == breadcrumb.id && this.timestamp == breadcrumb.timestamp && s_2.e(this.latitude, breadcrumb.latitude) && s_2.e(this.longitude, breadcrumb.longitude) && s_2.e(this.haccuracy, breadcrumb.haccuracy) && s_2.e(this.altitude, breadcrumb.altitude) && s_2.e(this.bearing, breadcrumb.bearing) && s_2.e(this.provider, breadcrumb.provider) && s_2.e(this.speed, breadcrumb.speed) && this.batteryLevel == breadcrumb.batteryLevel && s_2.e(this.activity, breadcrumb.activity);
    }

    @Override
    public final int hashCode() {
        // Folds the eleven fields in constructor order with multiplier 31, using floatToIntBits
        // for floats and Long/Double hashCode for the wider types. provider and activity are
        // dereferenced, so both must be non-null here.
        return (((((((((((((((((((this.id * 31) + Long.hashCode(this.timestamp)) * 31) + Double.hashCode(this.latitude)) * 31) + Double.hashCode(this.longitude)) * 31) + Float.floatToIntBits(this.haccuracy)) * 31) + Double.hashCode(this.altitude)) * 31) + Float.floatToIntBits(this.bearing)) * 31) + this.provider.hashCode()) * 31) + Float.floatToIntBits(this.speed)) * 31) + this.batteryLevel) * 31) + this.activity.hashCode();
    }

    @Override
    public final String toString() {
        int id = this.id;
        long timestamp = this.timestamp;
        double latitude = this.latitude;
        double longitude = this.longitude;
        float haccuracy = this.haccuracy;
        double altitude = this.altitude;
        float bearing = this.bearing;
        String provider = this.provider;
        float speed = this.speed;
        int batteryLevel = this.batteryLevel;
        String activity = this.activity;
        // For a no-argument Breadcrumb this builds Breadcrumb(id=0, timestamp=0, latitude=0.0,
        // longitude=0.0, haccuracy=-1.0, altitude=0.0, bearing=0.0, provider=f, speed=0.0,
        // batteryLevel=0, activity=UNKNOWN).
        StringBuilder sb = new StringBuilder("Breadcrumb(id=");
        sb.append(id);
        sb.append(", timestamp=");
        sb.append(timestamp);
        sb.append(", latitude=");
        sb.append(latitude);
        sb.append(", longitude=");
        sb.append(longitude);
        sb.append(", haccuracy=");
        sb.append(haccuracy);
        sb.append(", altitude=");
        sb.append(altitude);
        sb.append(", bearing=");
        sb.append(bearing);
        sb.append(", provider=");
        sb.append(provider);
        sb.append(", speed=");
        sb.append(speed);
        sb.append(", batteryLevel=");
        sb.append(batteryLevel);
        sb.append(", activity=");
        sb.append(activity);
        sb.append(")");
        return sb.toString();
    }
}
