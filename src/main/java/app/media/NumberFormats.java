/*
 * Prints whole doubles as integers and others to at most two decimals: 3.0 gives 3, 3.14159 gives
 * 3.14.
 */
package app.media;

import java.text.DecimalFormat;

public abstract class NumberFormats {
    public static String formatNumber(double d) {
        return d == ((double) ((int) d))
               ? String.format("%d", (int) d)
               : String.format("%s", new DecimalFormat("#.##").format(d));
    }
}
