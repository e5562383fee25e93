/*
 * Keeps the time vacation data was last saved in shared preferences and reports whether that data
 * is more than one day old.
 */
package app.vacation;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class VacationDataCache {
    private final SharedPreferences sharedPreferences;
    private final String timestampKey = "vacation_data_timestamp";
    /**
     * One day is 86,400,000 ms, and expiry needs a strictly larger gap, so data saved at 0 is
     * still fresh at 86,400,000 and expired at 86,400,001.
     */
    private final long cacheDurationMillis = TimeUnit.DAYS.toMillis(1);

    public VacationDataCache(SharedPreferences sharedPreferences)
    {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }

    // A missing timestamp never counts as expired
    public final boolean isVacationDataExpired(long nowMillis)
    {
        long timestamp = sharedPreferences.getLong(timestampKey, -1L);
        // Any stored value of -1 or less reads as missing.
        return timestamp > -1L && nowMillis - timestamp > cacheDurationMillis;
    }

    public final void saveVacationDataTimestamp(long timestamp)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putLong(timestampKey, timestamp);
        editor.apply();
    }
}
