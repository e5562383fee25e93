/*
 * Supplies the current time and formats instants as UTC timestamps for the TimeProvider contract.
 * formatNowUtc and formatTime both go through formatDate, which builds a new SimpleDateFormat on
 * each call with its zone set to UTC, so calls share no formatter state. The millisecond getters
 * read the system clock, and getTomorrowUtcMillis adds one day to a UTC calendar.
 */
package app.core;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import lu.s_2;

public final class DefaultTimeProvider implements TimeProvider {
    @Override
    public String formatNowUtc() {
        return formatDate(new Date());
    }

    @Override
    public String formatTime(long timeMillis) {
        return formatDate(new Date(timeMillis));
    }

    @Override
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long getTomorrowUtcMillis() {
        Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Adding one DAY_OF_YEAR moves the instant by one calendar day, and Calendar carries the
        // year over itself, so Dec 31 becomes Jan 1.
        utcCalendar.add(Calendar.DAY_OF_YEAR, 1);
        return utcCalendar.getTimeInMillis();
    }

    @Override
    public long getCurrentUtcMillis() {
        // getTimeInMillis counts from the epoch, so the UTC zone does not change the value; it
        // matches getCurrentTimeMillis up to clock ticks.
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
    }

    // The timezone argument is not applied; a calendar in the default zone is returned.
    @Override
    public Calendar getCalendar(String timezone) {
        Calendar calendar = Calendar.getInstance();
        s_2.i(calendar, "getInstance()");
        return calendar;
    }

    public String formatDate(Date date) {
        s_2.j(date, "date");
        TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
        // A new formatter per call is used because SimpleDateFormat is not thread-safe; with the
        // UTC zone, epoch 0 formats as 1970-01-01T00:00:00.000Z.
        DateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault()
        );
        // Without this, the fields would be rendered in the default zone while the literal Z still
        // marks them as UTC.
        dateFormat.setTimeZone(utcTimeZone);
        String formatted = dateFormat.format(date);
        s_2.i(formatted, "dateFormat.format(date)");
        return formatted;
    }
}
