/*
 * Turns a count of seconds into clock text, and into spelled-out duration text whose unit words
 * come from AdConfig.
 */
package app.media;

import app.strings.AdConfig;

import java.util.concurrent.TimeUnit;

public abstract class TimeFormats {

    public static String formatDuration(double d) {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The fraction is truncated, so 59.9 seconds gives 00:59.
        long seconds = (long) d;
        long hours = timeUnit.toHours(seconds);
        long minutes = timeUnit.toMinutes(seconds);
        // Example: 3725 seconds gives hours 1, minutes 62, remaining 2 and seconds 3725 − 3600 −
        // 120 = 5, formatted as 01:02:05. Under an hour the hours field is dropped.
        long remainingMinutes = minutes - (60 * hours);

        return hours == 0 ? String.format("%02d:%02d", remainingMinutes, seconds - (hours * 3600) - (60 * remainingMinutes))
                          : String.format("%02d:%02d:%02d", hours,
                                          remainingMinutes, seconds - (hours * 3600) - (60 * remainingMinutes));
    }

    public static String formatDurationText(int totalSeconds, String suffix, AdConfig adConfig) {
        // Reparses the clock text and uses its part count to tell whether hours are present.
        String[] parts = formatDuration(totalSeconds).split(":");
        boolean hasHours = parts.length == 3;
        int hours = hasHours ? Integer.parseInt(parts[0]) : 0;
        int minutes = Integer.parseInt(hasHours ? parts[1] : parts[0]);
        int seconds = Integer.parseInt(hasHours ? parts[2] : parts[1]);
        StringBuilder sb = new StringBuilder();
        // Units equal to zero are omitted and a count of exactly 1 takes the singular word, so 60
        // seconds yields only the minute part, then a space and the suffix.
        if (hours > 0) {
            String hourSingular = hours == 1 ? adConfig.hourSingular() : adConfig.hoursPlural();
            sb.append(String.format(" %1$d %2$s ", Integer.valueOf(hours), hourSingular));
        }
        if (minutes > 0) {
            String minuteSingular = minutes == 1 ? adConfig.minuteSingular() : adConfig.minutesPlural();
            sb.append(String.format(" %1$d %2$s ", Integer.valueOf(minutes), minuteSingular));
        }
        if (seconds > 0) {
            String sSecondSingular = seconds == 1 ? adConfig.secondSingular() : adConfig.secondsPlural();
            sb.append(String.format(" %1$d %2$s ", Integer.valueOf(seconds), sSecondSingular));
        }
        return sb.append(" ").append(suffix).toString();
    }
}
