/*
 * Contract for deciding whether storm news is shown for a given forecast kind.
 */
package news.config;

public interface StormNewsFlag {
    boolean isStormNewsEnabled(boolean isDayForecast);
}
