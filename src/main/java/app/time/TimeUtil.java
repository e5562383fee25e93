/*
 * Converts timestamp strings and epoch millis into display text in US English or French-locale
 * forms, and parses such strings back to Date or millis. Most inputs are minute-precision strings
 * read by the shared dateFormat in the JVM default zone. The string methods parse with it and then
 * format with a fixed second pattern, which the boolean flag usually switches to the French-locale
 * one. Because SimpleDateFormat keeps mutable state, parsing and formatting mostly run inside
 * synchronized blocks, most often on dateFormat itself. In most methods a parse failure yields
 * null, false or 0, usually after a debug log, while the two comparison methods rethrow whatever
 * parsing throws.
 */
package app.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.core.log.Logger2;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

public final class TimeUtil
{
    /**
     * Single shared instance; all state lives in the static fields.
     */
    public static final TimeUtil instance;

    private static final String tag;
    /**
     * Kotlin lazy holder whose value SecondsFormatFactory builds on the first getSecondsFormat
     * call and which is then reused, so parseMillis always locks and parses with the same UTC
     * seconds format.
     */
    private static final Lazy secondsFormat$delegate;
    /**
     * Parses the minute-precision pattern in the default time zone taken when the class
     * initializes. Methods below also synchronize on it while using the other shared display
     * formats, so it serves as their common lock.
     */
    private static final SimpleDateFormat dateFormat;
    /**
     * Same pattern as dateFormat but fixed to UTC, so the same text yields an instant shifted by
     * the default zone's offset; callers lock on this object, not on dateFormat.
     */
    private static final SimpleDateFormat utcDateFormat;
    private static final SimpleDateFormat alertFormat;
    private static final SimpleDateFormat alertFormatFr;
    private static final SimpleDateFormat monthDayFormat;
    private static final SimpleDateFormat dayMonthFrFormat;
    private static final SimpleDateFormat hourFormat;
    private static final SimpleDateFormat amPmFormat;
    private static final SimpleDateFormat hourFrFormat;
    private static final SimpleDateFormat weekdayDateTimeFormat;
    private static final SimpleDateFormat weekdayDateTimeFrFormat;
    private static final SimpleDateFormat dateTimeFormat;
    private static final SimpleDateFormat dateTimeFrFormat;
    private static final SimpleDateFormat timeFormat;
    private static final SimpleDateFormat timeFrFormat;
    private static final SimpleDateFormat weekdayFormat;
    private static final SimpleDateFormat weekdayFrFormat;
    private static final SimpleDateFormat shortWeekdayFormat;
    private static final SimpleDateFormat shortWeekdayFrFormat;
    /**
     * Hold 60000, 300000 and 3600000 milliseconds respectively.
     */
    private static final long minuteMillis;
    private static final long fiveMinutesMillis;
    private static final long oneHourMillis;
    private static final SimpleDateFormat weekdayMonthDayFormat;
    private static final SimpleDateFormat fullDateFrFormat;
    private static final SimpleDateFormat shortDateTimeFormat;
    private static final SimpleDateFormat shortDateTimeFrFormat;
    /**
     * Maps a Pair of pattern and locale to the SimpleDateFormat that formatWithPattern built for
     * it, so each combination is created once and then reused.
     */
    private static final ConcurrentHashMap formatCache;

    private TimeUtil() {
    }

    /**
     * Sets the zone on the caller-supplied shared format and formats under that format's lock, so
     * another thread cannot change the zone between the two steps. The zone stays set on the
     * shared format afterwards. A null zone id returns null, and an unknown id falls back to GMT,
     * as TimeZone.getTimeZone does.
     */
    private final String formatInZone(String s, Date date, final SimpleDateFormat simpleDateFormat) {
        if (s == null) {
            return null;
        }
        String format;
        synchronized (simpleDateFormat) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(s));
            format = simpleDateFormat.format(date);
        }
        return format;
    }

    private final SimpleDateFormat getSecondsFormat() {
        return (SimpleDateFormat) secondsFormat$delegate.getValue();
    }

    /**
     * Treats the value as seconds and shows minutes within the hour and seconds: 3725 gives 3725 /
     * 60 = 62, then 62 % 60 = 2, and 3725 % 60 = 5, so "2:05"; whole hours do not appear.
     */
    public final String formatDuration(final long lng) {
        final String s = "%d:%02d";
        final Object[] args = { lng / 60L % 60L, lng % 60L };
        final String format = String.format(s, Arrays.copyOf(args, 2));
        return format;
    }

    /**
     * Returns null for null or unparseable input. DateFormat.parse(String) reads from the start of
     * the text and ignores whatever follows, so a string with seconds or a zone after the minutes
     * still parses, with those parts dropped.
     */
    public final Date parseTimestamp(final String s) {
        Date date = null;
        if (s != null) {
            try {
                synchronized (dateFormat) {
                    date = dateFormat.parse(s);
                }
            }
            catch (Exception ex) {
                Logger2.getInstance().debugWithThrowable(tag, "failed to parse timestamp " + s, ex);
            }
        }
        return date;
    }

    /**
     * Parses with dateFormat and formats the abbreviated weekday, French when b is true, with both
     * steps inside the dateFormat lock. Empty input returns null, and a parse failure is logged
     * and also gives null.
     */
    public final String formatShortWeekday(String s, final boolean b) {
        if (s == null || s.length() == 0) {
            return null;
        }
        String format = null;
        try {
            synchronized (dateFormat) {
                final Date date = dateFormat.parse(s);
                if (b) {
                    Intrinsics.checkNotNull(date);
                    format = shortWeekdayFrFormat.format(date);
                }
                else {
                    Intrinsics.checkNotNull(date);
                    format = shortWeekdayFormat.format(date);
                }
            }
        }
        catch (ParseException ex) {
            Logger2.getInstance().debugWithThrowable(tag, "failed to parse date", ex);
        }
        return format;
    }

    /**
     * Logs the raw input at debug level first; b picks the 24-hour French layout over the US
     * 12-hour one with AM/PM.
     */
    public final String formatAlertDate(final String s, final boolean b) {
        Logger2.getInstance().debug(tag, "getAlertDate is " + s);
        if (s == null || s.length() == 0) {
            return null;
        }
        try {
            Date date;
            synchronized (dateFormat) {
                date = dateFormat.parse(s);
            }
            if (date == null) {
                return null;
            }
            String str;
            if (b) {
                str = alertFormatFr.format(date);
            }
            else {
                str = alertFormat.format(date);
            }
            return str;
        }
        catch (ParseException ex) {
            Logger2.getInstance().debugWithThrowable(tag, "failed to parse date", ex);
            return null;
        }
    }

    /**
     * Full weekday name, French locale when b is true and US otherwise; failures are logged and
     * give null.
     */
    public final String formatWeekday(final String s, final boolean b) {
        if (s == null || s.length() == 0) {
            return null;
        }
        String format = null;
        try {
            synchronized (dateFormat) {
                final Date date = dateFormat.parse(s);
                if (b) {
                    Intrinsics.checkNotNull(date);
                    format = weekdayFrFormat.format(date);
                }
                else {
                    Intrinsics.checkNotNull(date);
                    format = weekdayFormat.format(date);
                }
            }
        }
        catch (ParseException ex) {
            Logger2.getInstance().debugWithThrowable(tag, "failed to parse date", ex);
        }
        return format;
    }

    /**
     * Formats the instant in the zone named by s, and b picks the 24-hour French pattern; a null
     * zone gives null through formatInZone.
     */
    public final String formatShortDateTime(Date date, String s, final boolean b) {
        return formatInZone(s, date, b ? shortDateTimeFrFormat : shortDateTimeFormat);
    }

    /**
     * Same zone handling as formatShortDateTime; b picks the French day-first full date, otherwise
     * the US weekday, month and day.
     */
    public final String formatWeekdayMonthDay(final Date date, final String s, final boolean b) {
        SimpleDateFormat simpleDateFormat;
        if (b) {
            simpleDateFormat = fullDateFrFormat;
        }
        else {
            simpleDateFormat = weekdayMonthDayFormat;
        }
        return formatInZone(s, date, simpleDateFormat);
    }

    /**
     * b picks French day-before-month order over US month-before-day order.
     */
    public final String formatMonthDay(String format, final boolean b) {
        if (format == null || format.length() == 0) {
            return null;
        }
        String result = null;
        try {
            synchronized (dateFormat) {
                final Date date = dateFormat.parse(format);
                if (date == null) {
                    return null;
                }
                if (b) {
                    result = dayMonthFrFormat.format(date);
                }
                else {
                    result = monthDayFormat.format(date);
                }
            }
        }
        catch (ParseException ex) {
            Logger2.getInstance().debugWithThrowable(tag, "failed to parse date", ex);
        }
        return result;
    }

    /**
     * Takes epoch millis directly, so nothing is parsed, yet the dateFormat lock still guards the
     * shared display formats; null gives null.
     */
    public final String formatWeekdayDateTime(final Long n, final boolean b) {
        String format = null;
        if (n != null) {
            final long value = n;
            synchronized (dateFormat) {
                if (b) {
                    format = weekdayDateTimeFrFormat.format(new Date(value));
                }
                else {
                    format = weekdayDateTimeFormat.format(new Date(value));
                }
            }
        }
        return format;
    }

    /**
     * b gives the French 24-hour hour with an h suffix, otherwise the US 12-hour hour with AM/PM:
     * an input at 14:30 gives "14 h" or "2 PM".
     */
    public final String formatHourWithLabel(String format, final boolean b) {
        if (format == null || format.length() == 0) {
            return null;
        }
        String result = null;
        try {
            synchronized (dateFormat) {
                final Date date = dateFormat.parse(format);
                if (b) {
                    Intrinsics.checkNotNull(date);
                    result = hourFrFormat.format(date);
                }
                else {
                    Intrinsics.checkNotNull(date);
                    result = amPmFormat.format(date);
                }
            }
        }
        catch (ParseException ex) {
            Logger2.getInstance().debugWithThrowable(tag, "failed to parse date", ex);
        }
        return result;
    }

    /**
     * Two-digit 24-hour hour, e.g. 09 for an input at 09:15.
     */
    public final String formatHour24(final String s) {
        if (s == null || s.length() == 0) {
            return null;
        }
        String format = null;
        try {
            synchronized (dateFormat) {
                final Date date = dateFormat.parse(s);
                Intrinsics.checkNotNull(date);
                format = hourFormat.format(date);
            }
        }
        catch (ParseException ex) {
            Logger2.getInstance().debugWithThrowable(tag, "failed to parse date", ex);
        }
        return format;
    }

    /**
     * Only null, not empty, is rejected up front; empty text then fails to parse, is logged, and
     * still gives null.
     */
    public final String formatTime(final String s, final boolean b) {
        if (s == null) {
            return null;
        }
        String format = null;
        try {
            synchronized (dateFormat) {
                final Date date = dateFormat.parse(s);
                if (date == null) {
                    return null;
                }
                if (b) {
                    format = timeFrFormat.format(date);
                }
                else {
                    format = timeFormat.format(date);
                }
            }
        }
        catch (ParseException ex) {
            Logger2.getInstance().debugWithThrowable(tag, "failed to parse date", ex);
        }
        return format;
    }

    /**
     * Goes through parseMillisOrNull, and when that gives null the value falls back to 0, so empty
     * or unparseable input is shown as the epoch in the default zone instead of returning null.
     */
    public final String formatDateTime(final String s, final boolean b) {
        if (s == null) {
            return null;
        }
        Long l = this.parseMillisOrNull(s);
        final long longValue;
        if (l != null) {
            longValue = l;
        }
        else {
            longValue = 0L;
        }
        String format;
        synchronized (dateFormat) {
            if (b) {
                format = dateTimeFrFormat.format(new Date(longValue));
            }
            else {
                format = dateTimeFormat.format(new Date(longValue));
            }
        }
        return format;
    }

    /**
     * Here b selects the US 12-hour pattern with AM/PM and false selects the 24-hour pattern, both
     * in US locale, each built once through formatWithPattern's cache.
     */
    public final String formatTimeOnly(final String s, final boolean b) {
        if (s == null) {
            return null;
        }
        final String str = b ? "h:mm a" : "HH:mm";
        final Locale us = Locale.US;
        return this.formatWithPattern(s, str, us);
    }

    /**
     * Reads s as a UTC minute-precision time and returns the whole minutes from it to n, taken as
     * epoch millis. toMinutes truncates toward zero, so a 150000 ms gap gives 2, and an s later
     * than n gives a negative count. Parse failures return null without logging.
     */
    public final Long minutesSince(final long n, final String s) {
        Date date;
        synchronized (utcDateFormat) {
            try {
                date = utcDateFormat.parse(s);
                if (date == null) {
                    return null;
                }
            }
            catch (ParseException ex) {
                return null;
            }
        }
        return TimeUnit.MILLISECONDS.toMinutes(n - date.getTime());
    }

    /**
     * Null, empty or unparseable input gives null; otherwise the epoch millis of that minute in
     * the default zone.
     */
    public final Long parseMillisOrNull(final String s) {
        if (s == null || s.length() == 0) {
            return null;
        }
        Long value = null;
        try {
            synchronized (dateFormat) {
                final Date date = dateFormat.parse(s);
                value = date != null ? Long.valueOf(date.getTime()) : null;
            }
        }
        catch (ParseException ex) {
            // unparseable input yields null
        }
        return value;
    }

    /**
     * Parses s and formats it with the same two long-date formats as formatWeekdayMonthDay, but in
     * whatever zone those shared formats currently hold, which formatInZone can change. Any
     * exception, null input included, is logged and gives null.
     */
    public final String formatLongDate(final String s, final boolean b) {
        try {
            synchronized (dateFormat) {
                final Date date = dateFormat.parse(s);
                if (date != null) {
                    SimpleDateFormat simpleDateFormat3;
                    if (b) {
                        simpleDateFormat3 = fullDateFrFormat;
                    }
                    else {
                        simpleDateFormat3 = weekdayMonthDayFormat;
                    }
                    return simpleDateFormat3.format(date);
                }
            }
        }
        catch (Exception ex) {
            Logger2.getInstance().debugWithThrowable(tag, "failed to parse timestamp " + s, ex);
        }
        return null;
    }

    /**
     * Compares only the yyyy-MM-dd prefixes: true when now is the same day as s or later, false
     * when earlier, and null if either is null. The format is created fresh on each call, and
     * parse errors are rethrown unchecked through sneakyThrow.
     */
    public final Boolean isDateNotBefore(String now, final String s) {
        try {
            if (now != null && s != null) {
                final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                synchronized (format) {
                    return !format.parse(now).before(format.parse(s));
                }
            }
            return null;
        }
        catch (Throwable cause) {
            throw sneakyThrow(cause);
        }
    }

    /**
     * Takes the five characters after the first 'T' as HH:mm, or from the start if there is no
     * 'T', since indexOf then gives -1 and start becomes 0. It tests whether that time is before
     * 12:00, so 11:59 gives true and 12:00 gives false. Input too short for five characters makes
     * subSequence throw, and that is rethrown unchecked.
     */
    public final Boolean isBeforeNoon(String s) {
        try {
            if (s == null) {
                return null;
            }
            final SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
            synchronized (format) {
                final int start = StringsKt.indexOf(s, 'T', 0, false) + 1;
                return format.parse(s.subSequence(start, start + 5).toString()).before(format.parse("12:00"));
            }
        }
        catch (Throwable cause) {
            throw sneakyThrow(cause);
        }
    }

    /**
     * Uses a Calendar in the default locale and zone over the date that dateFormat parsed; a parse
     * failure is logged and counts as not a weekday.
     */
    public final boolean isWeekday(final String s) {
        try {
            synchronized (dateFormat) {
                final Date date = dateFormat.parse(s);
                if (date == null) {
                    return false;
                }
                final Calendar instance = Calendar.getInstance(Locale.getDefault());
                instance.setTime(date);
                // day of week: 7 is Saturday, 1 is Sunday
                final int n = instance.get(7);
                return n != 7 && n != 1;
            }
        }
        catch (ParseException ex) {
            Logger2.getInstance().debugWithThrowable(tag, "failed to parse date", ex);
        }
        return false;
    }

    /**
     * Parses s with dateFormat, then formats with the cached SimpleDateFormat for this pattern and
     * locale. The lookup and put run under the dateFormat lock, so callers going through here
     * create each format once and use it one at a time. Cached formats use the default zone. Any
     * exception, an invalid pattern included, is logged and gives null.
     */
    public final String formatWithPattern(final String s, final String s2, final Locale locale) {
        try {
            synchronized (dateFormat) {
                final Date date = dateFormat.parse(s);
                if (date != null) {
                    final Pair<String, Locale> key = new Pair<>(s2, locale);
                    final ConcurrentHashMap concurrentHashMap = formatCache;
                    SimpleDateFormat simpleDateFormat3 = (SimpleDateFormat) concurrentHashMap.get(key);
                    if (simpleDateFormat3 == null) {
                        simpleDateFormat3 = new SimpleDateFormat(key.getFirst(), key.getSecond());
                        concurrentHashMap.put(key, simpleDateFormat3);
                    }
                    return simpleDateFormat3.format(date);
                }
            }
        }
        catch (Exception ex) {
            Logger2.getInstance().debugWithThrowable(tag, "failed to parse timestamp " + s, ex);
        }
        return null;
    }

    /**
     * UTC counterpart of parseTimestamp: the same text read as UTC, with null input or a parse
     * failure giving null.
     */
    public final Date parseUtcDate(final String s) {
        Date date = null;
        if (s != null) {
            try {
                synchronized (utcDateFormat) {
                    date = utcDateFormat.parse(s);
                }
            }
            catch (Exception ex) {
                Logger2.getInstance().debugWithThrowable(tag, "failed to parse timestamp " + s, ex);
            }
        }
        return date;
    }

    /**
     * Requires more than 19 characters and parses only the first 19 (yyyy-MM-ddTHH:mm:ss) as UTC,
     * so fractional seconds and zone suffixes are ignored, and input of exactly 19 characters
     * returns 0. Failures are logged as errors and also give 0, which callers cannot tell apart
     * from the epoch.
     */
    public final long parseMillis(final String s) {
        if (s != null && s.length() > 19) {
            final String time = s.substring(0, 19);
            try {
                Date date;
                // The lazy delegate returns one shared instance, so the lock taken here and the
                // parse through instance.getSecondsFormat() use the same object.
                synchronized (getSecondsFormat()) {
                    date = instance.getSecondsFormat().parse(time);
                }
                return date != null ? date.getTime() : 0L;
            }
            catch (ParseException ex) {
                Logger2.getInstance().errorWithThrowable("TimeUtil", "Failed to parse timestamp: " + s + '!', ex);
                return 0L;
            }
        }
        return 0L;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast erases to Throwable, so the original exception propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) to satisfy
        // the compiler.
        throw (T) thrown;
    }

    static {
        instance = new TimeUtil();
        tag = TimeUtil.class.getSimpleName();
        // Only registers the factory; SecondsFormatFactory.invoke runs on first access.
        secondsFormat$delegate = LazyKt.lazy(SecondsFormatFactory.instance);
        // Each SimpleDateFormat built here captures the default time zone at construction, so
        // later changes to the JVM default do not reach these formats unless a zone is set
        // explicitly, as formatInZone does.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        (utcDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US)).setTimeZone(TimeZone.getTimeZone("UTC"));
        alertFormat = new SimpleDateFormat("h:mm a EEE MMM dd", Locale.US);
        alertFormatFr = new SimpleDateFormat("HH:mm EEE MMM dd", Locale.CANADA_FRENCH);
        monthDayFormat = new SimpleDateFormat("MMM dd", Locale.US);
        dayMonthFrFormat = new SimpleDateFormat("dd MMM", Locale.CANADA_FRENCH);
        hourFormat = new SimpleDateFormat("HH", Locale.US);
        amPmFormat = new SimpleDateFormat("h a", Locale.US);
        hourFrFormat = new SimpleDateFormat("HH 'h'", Locale.CANADA_FRENCH);
        weekdayDateTimeFormat = new SimpleDateFormat("EEE MMM d, h:mm a", Locale.US);
        weekdayDateTimeFrFormat = new SimpleDateFormat("EEE MMM d, HH:mm", Locale.CANADA_FRENCH);
        dateTimeFormat = new SimpleDateFormat("MMM d, h:mm a", Locale.US);
        dateTimeFrFormat = new SimpleDateFormat("MMM d, HH:mm", Locale.CANADA_FRENCH);
        timeFormat = new SimpleDateFormat("h:mm a", Locale.US);
        timeFrFormat = new SimpleDateFormat("HH:mm", Locale.CANADA_FRENCH);
        weekdayFormat = new SimpleDateFormat("EEEE", Locale.US);
        weekdayFrFormat = new SimpleDateFormat("EEEE", Locale.FRENCH);
        shortWeekdayFormat = new SimpleDateFormat("EEE", Locale.US);
        shortWeekdayFrFormat = new SimpleDateFormat("EEE", Locale.FRENCH);
        minuteMillis = TimeUnit.MINUTES.toMillis(1L);
        fiveMinutesMillis = TimeUnit.MINUTES.toMillis(5L);
        oneHourMillis = TimeUnit.HOURS.toMillis(1L);
        weekdayMonthDayFormat = new SimpleDateFormat("EEEE, MMM dd", Locale.US);
        fullDateFrFormat = new SimpleDateFormat("EEEE dd MMMM", Locale.FRENCH);
        shortDateTimeFormat = new SimpleDateFormat("EEE, MMM d, h:mm a", Locale.US);
        shortDateTimeFrFormat = new SimpleDateFormat("EEE, MMM d, HH:mm", Locale.CANADA_FRENCH);
        formatCache = new ConcurrentHashMap();
    }
}
