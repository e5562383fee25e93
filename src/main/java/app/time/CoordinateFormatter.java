/*
 * Turns a latitude and longitude into display strings with a fixed number of decimals, three
 * unless a count is given. Each value is first rounded half-up by NumberRounder and then printed
 * by a fresh NumberFormat.
 */
package app.time;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.Pair;

public final class CoordinateFormatter {

    public static final CoordinateFormatter instance = new CoordinateFormatter();
    private static final int defaultDecimals = 3;

    private CoordinateFormatter() {
    }

    /**
     * Minimum and maximum fraction digits are set equal, so the output has exactly that many
     * decimals: 45.1 with 3 gives '45.100'. The Canadian locale uses a point for decimals and
     * commas between thousands.
     */
    public final NumberFormat createFormatter(int decimalPlaces) {
        NumberFormat format = NumberFormat.getInstance(Locale.CANADA);
        format.setMaximumFractionDigits(decimalPlaces);
        format.setMinimumFractionDigits(decimalPlaces);
        return format;
    }

    /**
     * With 3 decimals, (45.12345, -75.6789) gives ('45.123', '-75.679').
     */
    public final Pair<String, String> formatPair(double latitude, double longitude, int decimals) {
        return new Pair<>(createFormatter(decimals).format(NumberRounder.round(latitude, decimals)), createFormatter(decimals).format(NumberRounder.round(longitude, decimals)));
    }

    public static Pair<String, String> formatPair(double latitude, double longitude) {
        return instance.formatPair(latitude, longitude, defaultDecimals);
    }

    // Uses the default decimal places when bit 2 of the mask is set.
    public static Pair<String, String> formatPair$default(CoordinateFormatter formatter, double latitude, double longitude, int decimals, int mask, Object unused) {
        if ((mask & 4) != 0) {
            decimals = defaultDecimals;
        }
        return formatter.formatPair(latitude, longitude, decimals);
    }
}
