/*
 * Turns a Basic choice into an interval and a retry time in milliseconds, keeps the choice's name,
 * and logs that name.
 */
package com.rensavel.data.sdk.location.breadcrumbs.profiles;

import androidx.annotation.Keep;

import gz.Logger2;

import java.util.concurrent.TimeUnit;

public class ConfigProfile {

    private long intervalMillis;
    private long retryMillis;
    private String name;

    public ConfigProfile(Basic profile) {
        // A null argument falls back to DEFAULT, so name is never null.
        if (profile == null) profile = Basic.DEFAULT;

        name = profile.name();

        // DAILY gives 86,400,000 and 43,200,000 ms, and DEBUG gives 900,000 and 300,000 ms. Every
        // other value, OFF and DEFAULT included, gets 10,800,000 and 3,600,000 ms.
        switch (profile) {
            case DAILY:
                intervalMillis = TimeUnit.DAYS.toMillis(1);
                retryMillis = TimeUnit.HOURS.toMillis(12);
                break;

            case DEBUG:
                intervalMillis = TimeUnit.MINUTES.toMillis(15);
                retryMillis = TimeUnit.MINUTES.toMillis(5);
                break;

            default:
                intervalMillis = TimeUnit.HOURS.toMillis(3);
                retryMillis = TimeUnit.HOURS.toMillis(1);
        }

        Logger2.verbose("Config profile: " + name);
    }

    @Keep
    public enum Basic {

        /**
         * OFF has no case of its own in the switch, so it produces the same timings as DEFAULT.
         */
        OFF,

        /**
         * Balanced default settings.
         */
        DEFAULT,

        /**
         * Infrequent update at 24 hours with a 12 hour retry.
         */
        DAILY,

        /**
         * High frequency updates at 15 minutes with a 5 minute retry.
         */
        DEBUG

    }

}
