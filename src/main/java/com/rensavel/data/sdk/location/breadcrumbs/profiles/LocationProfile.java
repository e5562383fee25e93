package com.rensavel.data.sdk.location.breadcrumbs.profiles;

import androidx.annotation.Keep;

import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.TimeUnit;

/**
 * Maps a Basic preset to location request settings. Only the intervals, priority and name have
 * getters.
 */
public class LocationProfile {

    private long minIntervalMillis;
    private long regIntervalMillis;
    private long maxIntervalMillis;

    private double minDistanceMeters;
    private double minAccuracyMeters;
    private Accuracy accuracy;

    private int priority;

    private String name;

    public LocationProfile(Basic profile) {
        // A null preset is treated as DEFAULT.
        if (profile == null) profile = Basic.DEFAULT;

        name = profile.toString();

        switch (profile) {
            case DEBUG:
                minIntervalMillis = 2000;
                regIntervalMillis = 5000;
                // 100 is the value of LocationRequest.PRIORITY_HIGH_ACCURACY, so DEBUG matches
                // HIGH in priority and only polls faster: 2 s minimum, 5 s regular.
                priority = 100;
                // 90 minutes is 5,400,000 ms; every preset except OFF and PASSIVE uses this as the
                // upper interval.
                maxIntervalMillis = TimeUnit.MINUTES.toMillis(90);
                minDistanceMeters = 0;
                minAccuracyMeters = 150;
                accuracy = Accuracy.HIGH;
                break;

            case HIGH:
            case HIGH_GEO:
                // 15 s minimum, 20 s regular. Each _GEO preset shares every setting with its base
                // preset.
                minIntervalMillis = 15000;
                regIntervalMillis = 20000;
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
                maxIntervalMillis = TimeUnit.MINUTES.toMillis(90);
                minDistanceMeters = 0;
                minAccuracyMeters = 150;
                accuracy = Accuracy.HIGH;
                break;

            case MEDIUM:
            case MEDIUM_GEO:
            // DEFAULT gives the 50 s / 60 s pair stated in the Profile.Builder documentation.
            case DEFAULT:
                minIntervalMillis = 50000;
                regIntervalMillis = 60000;
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
                maxIntervalMillis = TimeUnit.MINUTES.toMillis(90);
                minDistanceMeters = 0;
                minAccuracyMeters = 150;
                accuracy = Accuracy.HIGH;
                break;

            case LOW:
            case LOW_GEO:
            // ADAPTIVE and ADAPTIVE_GEO take the LOW settings: 360,000 ms is 6 minutes, 420,000 ms
            // is 7 minutes, with MEDIUM accuracy.
            case ADAPTIVE:
            case ADAPTIVE_GEO:
                minIntervalMillis = 360000;
                regIntervalMillis = 420000;
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
                maxIntervalMillis = TimeUnit.MINUTES.toMillis(90);
                minDistanceMeters = 0;
                minAccuracyMeters = 150;
                accuracy = Accuracy.MEDIUM;
                break;

            case ULTRA_HIGH:
            case ULTRA_HIGH_GEO:
                minIntervalMillis = 5000;
                regIntervalMillis = 10000;
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
                maxIntervalMillis = TimeUnit.MINUTES.toMillis(90);
                minDistanceMeters = 0;
                minAccuracyMeters = 150;
                accuracy = Accuracy.HIGH;
                break;

            case ULTRA_LOW:
            case ULTRA_LOW_GEO:
                // 600,000 ms is 10 minutes and 900,000 ms is 15 minutes, the slowest polling of
                // the active presets.
                minIntervalMillis = 600000;
                regIntervalMillis = 900000;
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
                maxIntervalMillis = TimeUnit.MINUTES.toMillis(90);
                minDistanceMeters = 0;
                minAccuracyMeters = 150;
                accuracy = Accuracy.MEDIUM;
                break;

            case OFF:
                // Long.MAX_VALUE ms is about 292 million years, paired with PRIORITY_NO_POWER.
                minIntervalMillis = Long.MAX_VALUE;
                regIntervalMillis = Long.MAX_VALUE;
                priority = LocationRequest.PRIORITY_NO_POWER;
                maxIntervalMillis = Long.MAX_VALUE;
                // Long.MAX_VALUE widened to double, about 9.22e18 metres.
                minDistanceMeters = Long.MAX_VALUE;
                minAccuracyMeters = 0;
                accuracy = Accuracy.PASSIVE;
                break;

            // Every constant but PASSIVE is listed above, so only PASSIVE lands here: 2 min
            // minimum, 5 min regular, no power and no upper interval.
            default:
                minIntervalMillis = TimeUnit.MINUTES.toMillis(2);
                regIntervalMillis = TimeUnit.MINUTES.toMillis(5);
                priority = LocationRequest.PRIORITY_NO_POWER;
                maxIntervalMillis = Long.MAX_VALUE;
                minDistanceMeters = 0;
                minAccuracyMeters = 150;
                accuracy = Accuracy.PASSIVE;
        }

    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public long getRegIntervalMillis() {
        return regIntervalMillis;
    }

    @Keep
    public enum Basic {

        /**
         * Turns off the Location service.
         */
        OFF,

        /**
         * Same settings as {@link #LOW}.
         */
        ADAPTIVE,

        /**
         * Same settings as {@link #LOW_GEO}.
         */
        ADAPTIVE_GEO,

        /**
         * Save energy by letting other applications or location providers trigger location
         * updates.
         * <p>
         * This uses {@link LocationRequest#PRIORITY_NO_POWER} for the highest power saving.
         */
        PASSIVE,

        /**
         * Low frequency updates and less energy.
         * <p>
         * This uses {@link LocationRequest#PRIORITY_BALANCED_POWER_ACCURACY} to reduce power
         * consumption.
         */
        ULTRA_LOW,

        /**
         * Low frequency updates and less energy, support for geographical location updates.
         * <p>
         * This uses {@link LocationRequest#PRIORITY_BALANCED_POWER_ACCURACY} to reduce power
         * consumption.
         */
        ULTRA_LOW_GEO,

        /**
         * Low frequency updates and less energy.
         * <p>
         * This uses {@link LocationRequest#PRIORITY_BALANCED_POWER_ACCURACY} to reduce power
         * consumption.
         */
        LOW,

        /**
         * Low frequency updates and less energy, support for geographical location updates.
         * <p>
         * This uses {@link LocationRequest#PRIORITY_BALANCED_POWER_ACCURACY} to reduce power
         * consumption.
         */
        LOW_GEO,

        /**
         * High frequency updates with medium energy.
         * <p>
         * This uses {@link LocationRequest#PRIORITY_BALANCED_POWER_ACCURACY} to moderate power
         * consumption.
         */
        MEDIUM,

        /**
         * High frequency updates with medium energy, support for geographical location updates.
         * <p>
         * This uses {@link LocationRequest#PRIORITY_BALANCED_POWER_ACCURACY} to moderate power
         * consumption.
         */
        MEDIUM_GEO,

        /**
         * Very high frequency updates and high power consumption.
         * <p>
         * This uses {@link LocationRequest#PRIORITY_HIGH_ACCURACY}.
         */
        HIGH,

        /**
         * Very high frequency updates and high power consumption.
         * <p>
         * This uses {@link LocationRequest#PRIORITY_HIGH_ACCURACY}.
         */
        HIGH_GEO,

        /**
         * Ultra high frequency updates and high power consumption.
         * <p>
         * This uses {@link LocationRequest#PRIORITY_HIGH_ACCURACY}.
         */
        ULTRA_HIGH,

        /**
         * Ultra high frequency updates and high power consumption, support for geographical
         * location updates.
         * <p>
         * This uses {@link LocationRequest#PRIORITY_HIGH_ACCURACY}.
         */
        ULTRA_HIGH_GEO,

        /**
         * Balanced default settings.
         */
        DEFAULT,

        /**
         * High frequency updates for debugging.
         */
        DEBUG

    }

    /**
     * Kept apart from priority and need not agree with it: MEDIUM uses balanced power yet reports
     * HIGH accuracy.
     */
    public enum Accuracy {
        PASSIVE, LOW, MEDIUM, HIGH
    }

    @Override
    public String toString() {
        return "LocationProfile{" +
                "mMinIntervalMillis=" + minIntervalMillis +
                ", mRegIntervalMillis=" + regIntervalMillis +
                ", mMaxIntervalMillis=" + maxIntervalMillis +
                ", mMinDistanceMeters=" + minDistanceMeters +
                ", mMinAccuracyMeters=" + minAccuracyMeters +
                ", mAccuracy=" + accuracy +
                ", priority=" + priority +
                ", mName='" + name + '\'' +
                '}';
    }
}
