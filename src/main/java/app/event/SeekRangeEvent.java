/*
 * Immutable event holding a from position and a to position, both read through getters.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class SeekRangeEvent extends PlayerEvent {

    private final double to;
    private final double from;

    /**
     * The arguments come in the order to, then from, and swapping the two doubles still compiles.
     */
    public SeekRangeEvent(final a_2 api, final double to, final double from) {
        super(api);
        this.to = to;
        this.from = from;
    }

    public double getFrom() {
        return this.from;
    }

    public double getTo() {
        return this.to;
    }
}
