/*
 * Maps a Basic choice to a fixed set of numbers: a score offset, a lower and an upper probability,
 * an interval and a gap in milliseconds. The choice's name is kept with them.
 */
package com.rensavel.data.sdk.location.breadcrumbs.profiles;

import androidx.annotation.Keep;

import java.util.concurrent.TimeUnit;

public class VisitProfile {

    /**
     * The offset is negative in every case except OFF, and its size grows from ULTRA_LOW (-0.01)
     * through LOW (-0.02), DEFAULT and DEBUG (-0.03) and HIGH (-0.05) to ULTRA_HIGH (-0.1).
     */
    private double scoreOffset;
    /**
     * Every case except OFF sets 0.5 here and 0.9 for the upper bound, a band of 0.4.
     */
    private double minProbability;
    private double maxProbability;
    private long visitIntervalMillis;
    private long gapMillis;
    private String name;

    public VisitProfile(Basic profile) {
        // A null argument falls back to DEFAULT, so the switch always has a value and name is
        // never null.
        if (profile == null) profile = Basic.DEFAULT;

        name = profile.toString();

        switch (profile) {

            case OFF:
                // OFF sets all three doubles to Long.MAX_VALUE widened to double, about 9.22e18,
                // far above any value between 0 and 1.
                scoreOffset = Long.MAX_VALUE;
                minProbability = Long.MAX_VALUE;
                maxProbability = Long.MAX_VALUE;
                visitIntervalMillis = TimeUnit.HOURS.toMillis(1);
                // OFF keeps the 1 hour interval (3,600,000 ms) but uses a 5 minute gap (300,000
                // ms) instead of 15 minutes.
                gapMillis = TimeUnit.MINUTES.toMillis(5);
                break;

            case ULTRA_LOW:
                scoreOffset = -0.0100;
                minProbability = 0.5;
                maxProbability = 0.9;
                visitIntervalMillis = TimeUnit.HOURS.toMillis(1);
                gapMillis = TimeUnit.MINUTES.toMillis(15);
                break;

            case LOW:
                scoreOffset = -0.0200;
                minProbability = 0.5;
                maxProbability = 0.9;
                visitIntervalMillis = TimeUnit.HOURS.toMillis(1);
                gapMillis = TimeUnit.MINUTES.toMillis(15);
                break;

            case HIGH:
                scoreOffset = -0.05;
                minProbability = 0.5;
                maxProbability = 0.9;
                visitIntervalMillis = TimeUnit.HOURS.toMillis(1);
                gapMillis = TimeUnit.MINUTES.toMillis(15);
                break;

            case ULTRA_HIGH:
                scoreOffset = -0.1;
                minProbability = 0.5;
                maxProbability = 0.9;
                visitIntervalMillis = TimeUnit.HOURS.toMillis(1);
                gapMillis = TimeUnit.MINUTES.toMillis(15);
                break;

            // DEBUG shares the default offset and probabilities but shortens the interval to 15
            // minutes (900,000 ms) and the gap to 5 minutes (300,000 ms).
            case DEBUG:
                scoreOffset = -0.03;
                minProbability = 0.5;
                maxProbability = 0.9;
                visitIntervalMillis = TimeUnit.MINUTES.toMillis(15);
                gapMillis = TimeUnit.MINUTES.toMillis(5);
                break;

            // MEDIUM and DEFAULT have no case of their own and land here, with -0.03, 0.5, 0.9, 1
            // hour (3,600,000 ms) and 15 minutes (900,000 ms).
            default:
                scoreOffset = -0.03;
                minProbability = 0.5;
                maxProbability = 0.9;
                visitIntervalMillis = TimeUnit.HOURS.toMillis(1);
                gapMillis = TimeUnit.MINUTES.toMillis(15);
        }

    }

    /**
     * The constants' order does not affect the numbers, since only the switch cases decide them. A
     * new constant gets the default values until it is given its own case.
     */
    @Keep
    public enum Basic {
        /**
         * Turns off the Visit service.
         */
        OFF,

        /**
         * Low frequency updates and less energy.
         */
        ULTRA_LOW,

        /**
         * Low frequency updates and less energy.
         */
        LOW,

        /**
         * High frequency updates with medium energy.
         */
        MEDIUM,

        /**
         * Very high frequency updates and high power consumption.
         */
        HIGH,

        /**
         * Ultra high frequency updates and high power consumption.
         */
        ULTRA_HIGH,

        /**
         * Balanced default settings.
         */
        DEFAULT,

        /**
         * High frequency updates for debugging.
         */
        DEBUG
    }

}
