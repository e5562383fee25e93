/*
 * Names four refresh kinds: current observations, and short-term, long-term and hourly weather.
 */
package app.config5;

public enum RefreshType {
    CURRENT_OBSERVATIONS_REFRESH,
    SHORT_TERM_WEATHER_REFRESH,
    LONG_TERM_WEATHER_REFRESH,
    HOURLY_WEATHER_REFRESH;

    public final void start() {
    }

    public final void stop() {
    }
}
