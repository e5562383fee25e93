/*
 * Builds a new SimpleDateFormat for second-precision timestamps in yyyy-MM-dd'T'HH:mm:ss form,
 * fixed to UTC, each time invoke runs; TimeUtil wraps the singleton in a Kotlin lazy delegate so
 * only one gets built.
 */
package app.time;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SecondsFormatFactory extends Lambda implements Function0
{
    public static final SecondsFormatFactory instance;

    static {
        instance = new SecondsFormatFactory();
    }

    SecondsFormatFactory() {
        super(0);
    }

    @Override
    public final SimpleDateFormat invoke() {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CANADA);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
        return simpleDateFormat;
    }
}
