/*
 * Rounds a double half-up to a given number of decimal places. It logs and returns null when the
 * value cannot be parsed.
 */
package app.time;

import java.math.BigDecimal;

import app.core.log.Logger2;

public abstract class NumberRounder {
    private final static String tag = "b";

    public static Double round(double value, int decimalPlaces) {
        try {
            // Going through Double.toString keeps the short decimal form, so 1.005 rounds to 1.01.
            // NaN or infinity throw NumberFormatException here.
            BigDecimal bd = new BigDecimal(Double.toString(value));
            bd = bd.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
            return bd.doubleValue();
        } catch (NumberFormatException e) {
            Logger2.getInstance().errorWithThrowable(tag, "Error while rounding '" + value + "' to '" + decimalPlaces + "'!", e);
            return null;
        }
    }
}
