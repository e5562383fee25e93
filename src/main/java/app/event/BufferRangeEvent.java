/*
 * Immutable event holding the start and end values of a range, both exposed by getters.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class BufferRangeEvent extends PlayerEvent {

    private final double start;
    private final double end;

    /**
     * Nothing enforces start <= end; the pair is stored exactly as given.
     */
    public BufferRangeEvent(final a_2 api, final double start, final double end) {
        super(api);
        this.start = start;
        this.end = end;
    }

    public double getEnd() {
        return this.end;
    }

    public double getStart() {
        return this.start;
    }
}
