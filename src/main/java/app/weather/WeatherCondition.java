/*
 * Weather conditions, each tied to a lowercase text label used for parsing and display.
 */
package app.weather;

import androidx.annotation.Nullable;

public enum WeatherCondition {
    RAIN("rain"), NIGHT("clear-night"), SNOW("snow"), SUNNY("sunny"),
    CLOUDY("cloudy"), LIGHTNING("lightning"), NONE("none");

    private final String label;

    WeatherCondition(String label) {
        this.label = label;
    }

    /**
     * Matches labels ignoring case, so "CLEAR-NIGHT" yields NIGHT. A null or unknown label such as
     * "fog" falls through to NONE, and "none" also returns NONE.
     */
    public static WeatherCondition fromLabel(@Nullable String conditionLabel) {
        for (WeatherCondition condition : WeatherCondition.values()) {
            if (conditionLabel != null && conditionLabel.equalsIgnoreCase(condition.label))
                return condition;
        }

        return WeatherCondition.NONE;
    }

    @Override
    public String toString() {
        // Returns the label instead of the constant name, so fromLabel(c.toString()) returns c for
        // every constant.
        return this.label;
    }
}
