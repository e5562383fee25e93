/*
 * Formats a timestamp string into a weekday-and-day label on a TextView, in Canada French or US
 * style depending on what CountryResolver.isFrench returns for the injected resolver.
 * TimeUtil.formatWithPattern does both the parsing and the formatting.
 */
package app.observation.ui;

import android.widget.TextView;

import app.serialization.CountryResolver;
import app.time.TimeUtil;

import java.util.Locale;

import lu.s_2;

public final class DayLabelBinder {
    public static final Companion Companion;
    public static final int stabilityMarker;
    /**
     * Asked on each bind rather than cached, so every label follows the resolver's current answer.
     */
    private final CountryResolver appLocale;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        Companion = new Companion(null);
        stabilityMarker = 8;
    }

    public DayLabelBinder(CountryResolver appLocale) {
        s_2.j(appLocale, "appLocale");
        this.appLocale = appLocale;
    }

    private final boolean isFrenchLocale() {
        return this.appLocale.isFrench();
    }

    public final void bindDayLabel(TextView textView, String timestamp) {
        String storedValue;
        s_2.j(textView, "textView");
        s_2.j(timestamp, "timestamp");
        // The French pattern "EEEE d MMM" puts the day number before the month with no comma. The
        // US pattern "EEEE, MMM d" puts a comma after the weekday and the day number after the
        // month.
        if (isFrenchLocale()) {
            TimeUtil timeUtil = TimeUtil.INSTANCE;
            Locale canadaFrench = Locale.CANADA_FRENCH;
            s_2.i(canadaFrench, "CANADA_FRENCH");
            storedValue = timeUtil.formatWithPattern(timestamp, "EEEE d MMM", canadaFrench);
        } else {
            TimeUtil timeUtil2 = TimeUtil.INSTANCE;
            Locale us = Locale.US;
            s_2.i(us, "US");
            storedValue = timeUtil2.formatWithPattern(timestamp, "EEEE, MMM d", us);
        }
        // Whatever formatWithPattern returns is shown as is, so its result for an unparsable
        // timestamp is what the user sees.
        textView.setText(storedValue);
    }
}
