/*
 * Abstract base for range events, holding a name and start and end times that are set once.
 * Subclasses such as DateRangeEvent supply the kind through getType.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public abstract class TimedRangeEvent extends PlayerEvent {

    private final String name;
    private final double startTime;
    private final double endTime;

    public TimedRangeEvent(final a_2 api, final String name, final double startTime, final double endTime) {
        super(api);

        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public double getEndTime() {
        return this.endTime;
    }

    /**
     * Each subclass decides the value; DateRangeEvent always returns DATE_RANGE.
     */
    public abstract RangeType getType();

    public String getName() {
        return this.name;
    }

    public double getStartTime() {
        return this.startTime;
    }

    public enum RangeType {
        UNKNOWN,
        DATE_RANGE,
        PROGRAM_DATE_TIME
    }
}
