package time;

import ads.ConfigParams;

/** Formats times for the app, made by the Application with its version settings. */
public class TimeFormatter {
    private final ConfigParams configParams;

    public TimeFormatter(ConfigParams configParams) {
        this.configParams = configParams;
    }
}
