/*
 * Player event describing a range by an index and start and end doubles. The constructor takes
 * start before end, and nothing checks that start does not exceed end.
 */
package app.event;

public class TimeRangeEvent extends PlayerEvent {
    private final double end;
    private final int index;
    private final double start;

    public TimeRangeEvent(com.jwplayer.pub.api.a_2 api, int index, double start, double end) {
        super(api);
        this.index = index;
        this.start = start;
        this.end = end;
    }

    public int getIndex() {
        return this.index;
    }

    public double getEnd() {
        return this.end;
    }

    public double getStart() {
        return this.start;
    }
}
