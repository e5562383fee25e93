/*
 * Turns a list of HLS tag lines into events, walking the lines in order and keeping a running
 * media time that each #EXTINF line advances by its duration. #EXT-X-DATERANGE lines become
 * DateRangeEvent, and #EXT-X-PROGRAM-DATE-TIME lines become ProgramDateTimeEvent. Each event
 * starts at the running time and ends at the next #EXTINF at or after it. Dates go through
 * parseDate, which normalizes the text and then tries several SimpleDateFormat patterns in UTC.
 */
package hls.tags;

import android.os.Build;

import app.event.DateRangeEvent;
import app.event.ProgramDateTimeEvent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class HlsTagParser {

    /**
     * The capture takes the digits and dots after the colon, so "#EXTINF:6.006," yields 6.006.
     */
    private static final Pattern extinfPattern = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
    private static final Pattern dateRangePattern = Pattern.compile("#EXT-X-DATERANGE:(.+)");
    private static final Pattern programDateTimePattern = Pattern.compile("#EXT-X-PROGRAM-DATE-TIME:(.+)");
    private static final TimeZone utcZone = TimeZone.getTimeZone("UTC");
    /**
     * These substitutions run in parseDate. The fraction rule keeps three digits, so ".123456" or
     * ",123456" becomes ".123". Below N, "+05:30" becomes "+0530" and a trailing "Z" becomes
     * "+0000".
     */
    private static String fractionPattern = "[.,]([\\d]{3})[\\d]*";
    private static String zSuffixPattern = "Z$";
    private static String zeroOffset = "+0000";
    private static String colonOffsetPattern = "([-+][\\d]{2}):([\\d]{2})";

    /**
     * Missing attributes keep their defaults: the current time for START-DATE, -1 for
     * PLANNED-DURATION and an empty ID. Every attribute, known or not, also lands in props.
     */
    private static DateRangeEvent parseDateRange(
          String tag,
          List<String> tags,
          int index,
          double startTimeSeconds,
          com.jwplayer.pub.api.a_2 listener) {
        Date startDate = new Date();
        double duration = -1;
        String id = "";
        Map<String, String> props = new HashMap<>();
        Matcher matcher = dateRangePattern.matcher(tag);
        if (matcher.find()) {
            // Split on commas and equals signs that are not inside quotes
            String[] items = matcher.group(1).split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
            for (String item : items) {
                // Example: ID="a,b",PLANNED-DURATION=30 splits into two items, because the first
                // comma has an odd number of quotes after it. "KEY=" splits to one element, since
                // trailing empty strings are dropped, so its value is empty. Only one leading and
                // one trailing quote are stripped.
                String[] kv = item.split("=(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
                String key = kv[0];
                String strValue = kv.length > 1 ? kv[1].replaceAll("^\"", "").replaceAll("\"$", "") : "";
                props.put(key, strValue);
                // Extract parsed values
                if (key.equals("ID")) {
                    id = strValue;
                }
                if (key.equals("START-DATE")) {
                    // parseDate returns null when no format matches, and that null replaces the
                    // default date.
                    startDate = parseDate(strValue);
                }
                if (key.equals("PLANNED-DURATION")) {
                    duration = Double.parseDouble(strValue);
                }
            }
        }
        return new DateRangeEvent(
              listener,
              props,
              tag,
              startTimeSeconds,
              computeEndTime(tags, index, startTimeSeconds),
              id,
              startDate,
              duration
        );
    }

    // End time is the start plus the duration of the next #EXTINF segment, or one second if none follows.
    private static double computeEndTime(
          List<String> tags,
          int index,
          double startTimeSeconds) {
        // The scan starts at the calling tag itself. A following #EXTINF with no matchable number
        // gives zero length. Example: with start 12.0, a next line "#EXTINF:4.0," gives 16.0, and
        // no #EXTINF left gives 13.0.
        double lastSeconds = 1.0;
        for (int j = index; j < tags.size(); j++) {
            String nextTag = tags.get(j);
            if (nextTag.startsWith("#EXTINF")) {
                lastSeconds = 0.0;
                Matcher durationMatcher = extinfPattern.matcher(nextTag);
                if (durationMatcher.find()) {
                    lastSeconds = Double.parseDouble(durationMatcher.group(1));
                }
                break;
            }
        }
        return startTimeSeconds + lastSeconds;
    }

    private static Date parseDate(String strDate) {
        // Find decimal and following 3 digits
        strDate = strDate.replaceAll(fractionPattern, ".$1");
        // Without the X pattern, offsets must be written as +hhmm
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            strDate = strDate.replaceAll(colonOffsetPattern, "$1$2").replaceAll(zSuffixPattern, zeroOffset);
        }
        // Formats are tried in order and the first that parses wins. DateFormat.parse(String) need
        // not consume the whole text, so the last, zone-less pattern accepts any leading date-time
        // and ignores what follows.
        List<DateFormat> formats = new ArrayList<>();
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX"));
        }
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
        }
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));

        for (DateFormat df : formats) {
            df.setTimeZone(utcZone);
        }
        for (DateFormat df : formats) {
            Date date = null;
            try {
                date = df.parse(strDate);
                return date;
            } catch (ParseException ex) {
            }
        }
        return null;
    }

    public static List<Object> parseTags(
          List<String> tags,
          com.jwplayer.pub.api.a_2 listener,
          double startTimeSeconds) {
        // Example: start 0, then "#EXTINF:6", a date-range line and "#EXTINF:4" give the date
        // range a start of 6 and an end of 10, because an #EXTINF advances the time before the
        // tags after it.
        double currentTime = startTimeSeconds;
        List<Object> events = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            if (tag.startsWith("#EXTINF")) {
                double segmentDuration = 0;
                Matcher durationMatcher = extinfPattern.matcher(tag);
                if (durationMatcher.find()) {
                    segmentDuration = Double.parseDouble(durationMatcher.group(1));
                }
                currentTime += segmentDuration;
            }
            if (tag.startsWith("#EXT-X-DATERANGE")) {
                events.add(parseDateRange(tag, tags, i, currentTime, listener));
            }
            if (tag.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
                // Unlike the date-range path, an unmatched or unparsable date here falls back to
                // the current time rather than null.
                Date date = new Date();
                Matcher matcher = programDateTimePattern.matcher(tag);
                if (matcher.find()) {
                    Date parsedDate = parseDate(matcher.group(1));
                    if (parsedDate != null) {
                        date = parsedDate;
                    }
                }
                ProgramDateTimeEvent event = new ProgramDateTimeEvent(
                      listener,
                      tag,
                      currentTime,
                      computeEndTime(tags, i, currentTime),
                      date);
                events.add(event);
            }
        }
        return events;
    }
}
