package com.rensavel.data.sdk.location.breadcrumbs.profiles;

import androidx.annotation.Keep;

import java.util.concurrent.TimeUnit;

/**
 * Upload interval, retention and batch size per preset; a null preset counts as DEFAULT. DAILY is
 * the only preset with different values.
 */
public class UploaderProfile {

    private long uploadIntervalMillis;
    private long retentionMillis;
    private long batchSize;
    private String name;

    public UploaderProfile(Basic profile) {
        if (profile == null) profile = Basic.DEFAULT;

        name = profile.toString();

        switch (profile) {
            case DAILY:
                // One hour between uploads (3,600,000 ms) and one day of retention (86,400,000
                // ms).
                uploadIntervalMillis = TimeUnit.HOURS.toMillis(1);
                retentionMillis = TimeUnit.DAYS.toMillis(1);
                batchSize = 2000;
                break;

            case DEBUG:
                uploadIntervalMillis = TimeUnit.MINUTES.toMillis(10);
                retentionMillis = TimeUnit.HOURS.toMillis(1);
                batchSize = 2000;
                break;

            // HOURLY and DEFAULT land here, and DEBUG above sets the same values: uploads every 10
            // minutes (600,000 ms), 1 hour retention, batches of 2000.
            default:
                uploadIntervalMillis = TimeUnit.MINUTES.toMillis(10);
                retentionMillis = TimeUnit.HOURS.toMillis(1);
                batchSize = 2000;
        }

    }

    @Keep
    public enum Basic {
        /**
         * Uploads occur every 10 minutes with a batch size of 2000.
         */
        HOURLY,

        /**
         * Uploads occur every hour with a batch size of 2000 and a 24 hour retention.
         */
        DAILY,

        /**
         * Balanced default settings.
         */
        DEFAULT,

        /**
         * High frequency uploads at 10 minutes with a 1 hour retention.
         */
        DEBUG
    }

}
