/*
 * Binds the sunrise and sunset cell: a title, the two times, a sun-position icon and a container.
 * The icon relies on sunPositionPercent, which parses both timestamps with TimeUtil.parseTimestamp
 * and reads the current time from the injected TimeProvider. It then picks a drawable named after
 * the fifth of daylight that this time falls into. Locale-dependent text asks
 * CountryResolver.isFrench on every call. The container is VISIBLE only while one of the two times
 * is absent.
 */
package app.observation.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.weather.observation.model.DiadSunriseSunsetModel;

import app.core.TimeProvider;
import app.serialization.CountryResolver;
import app.time.TimeUtil;

import ex.m_2;

import java.util.Date;
import java.util.Locale;

import lu.s_2;

public final class SunBindings {
    public static final Companion Companion;
    public static final int stabilityMarker;
    private final CountryResolver appLocale;
    private final TimeProvider timeProvider;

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

    public SunBindings(CountryResolver appLocale, TimeProvider timeProvider) {
        s_2.j(appLocale, "appLocale");
        s_2.j(timeProvider, "timeProvider");
        this.appLocale = appLocale;
        this.timeProvider = timeProvider;
    }

    private final boolean isFrenchLocale() {
        return this.appLocale.isFrench();
    }

    // Which fifth of the daylight span the current time falls into; 0 outside daylight.
    public final int sunPositionPercent(String sunrise, String sunset) {
        TimeUtil timeUtil = TimeUtil.INSTANCE;
        Date sunriseDate = timeUtil.parseTimestamp(sunrise);
        if (sunriseDate == null) {
            return 0;
        }
        Date sunsetDate = timeUtil.parseTimestamp(sunset);
        if (sunsetDate == null) {
            return 0;
        }
        // The current time comes from the injected TimeProvider's calendar, not directly from the
        // system clock.
        Date now = TimeProvider.DefaultArgs.getCalendar$default(this.timeProvider, null, 1, null).getTime();
        if (now.before(sunriseDate) || now.after(sunsetDate)) {
            return 0;
        }
        long dayLength = sunsetDate.getTime() - sunriseDate.getTime();
        // The split is an integer division of milliseconds. Worked example: sunrise 06:00 and
        // sunset 18:00 give 12 h, so each fifth is 144 min. At 09:00, 180 / 144 = 1.25, which
        // rounds up to 2. Exactly at sunrise the result is 0.
        long split = dayLength / ((long) 5);
        return (int) Math.ceil(((double) (now.getTime() - sunriseDate.getTime())) / ((double) split));
    }

    public final void bindSunTitle(TextView textView, String date) {
        s_2.j(textView, "textView");
        // With no usable date the title is the two localized titles joined by a hyphen instead of
        // a formatted date.
        if (date == null || m_2.x(date)) {
            Context context = textView.getContext();
            String sunriseTitle = context.getString(R.string.obs_detail_title_sunrise);
            s_2.i(sunriseTitle, "context.getString(R.stri\u2026obs_detail_title_sunrise)");
            String sunsetTitle = context.getString(R.string.obs_detail_title_sunset);
            s_2.i(sunsetTitle, "context.getString(R.stri\u2026.obs_detail_title_sunset)");
            textView.setText(sunriseTitle + "-" + sunsetTitle);
            return;
        }
        String formatted;
        // French dates use "d MMM yyyy" with Canada French names, and all others use "MMM d, yyyy"
        // with US names.
        if (isFrenchLocale()) {
            TimeUtil timeUtil = TimeUtil.INSTANCE;
            Locale canadaFrench = Locale.CANADA_FRENCH;
            s_2.i(canadaFrench, "CANADA_FRENCH");
            formatted = timeUtil.formatWithPattern(date, "d MMM yyyy", canadaFrench);
        } else {
            TimeUtil timeUtil2 = TimeUtil.INSTANCE;
            Locale us = Locale.US;
            s_2.i(us, "US");
            formatted = timeUtil2.formatWithPattern(date, "MMM d, yyyy", us);
        }
        textView.setText(formatted);
    }

    public final void bindSunriseIcon(ImageView imageView, String sunrise, String sunset) {
        s_2.j(imageView, "imageView");
        int visibility = 8;
        // Both strings must be non-null with m_2.x false for each; otherwise the icon stays GONE.
        if (!(sunrise == null || m_2.x(sunrise)) && !(sunset == null || m_2.x(sunset))) {
            int sunPosition = sunPositionPercent(sunrise, sunset);
            Context context = imageView.getContext();
            // The drawable is looked up by name. For example, position 3 gives
            // "secondary_obs_sunrise_3", and a time outside daylight gives "_0". getIdentifier
            // returns 0 when no drawable has that name.
            imageView.setImageResource(context.getResources().getIdentifier("secondary_obs_sunrise_" + sunPosition, "drawable", context.getPackageName()));
            visibility = 0;
        }
        imageView.setVisibility(visibility);
    }

    // Visible only while sunrise or sunset is missing.
    public final void bindSunContainerVisibility(ConstraintLayout view, DiadSunriseSunsetModel model) {
        s_2.j(view, "view");
        s_2.j(model, "model");
        int visibility = 0;
        String sunrise = model.getSunrise();
        // The container is hidden only after both sunrise and sunset pass the null and m_2.x
        // checks; either one failing keeps it VISIBLE.
        if (!(sunrise == null || m_2.x(sunrise))) {
            String sunset = model.getSunset();
            if (!(sunset == null || m_2.x(sunset))) {
                visibility = 8;
            }
        }
        view.setVisibility(visibility);
    }

    public final void bindFormattedSunTime(TextView textView, String time) {
        s_2.j(textView, "textView");
        // The flag passed to formatTimeOnly is true for every non-French locale. A null result is
        // shown as "--".
        String dateStr = TimeUtil.INSTANCE.formatTimeOnly(time, !isFrenchLocale());
        textView.setText(dateStr == null ? "--" : dateStr);
    }
}
