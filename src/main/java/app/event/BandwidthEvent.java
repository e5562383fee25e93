/*
 * Immutable event that pairs a bandwidth figure with a buffer length, plus an AdSystem value, a
 * label, an index and an id. Only bandwidth and buffer length have getters.
 */
package app.event;

import ads.model.AdSystem;
import com.jwplayer.pub.api.a_2;

public class BandwidthEvent extends PlayerEvent {

    private final AdSystem mode;
    private final String label;
    private final double bandwidth;
    private final double bufferLength;
    private final int index;
    private final String id;

    /**
     * The values are stored as passed, and the doubles are not range-checked, so negative or NaN
     * readings reach the getters unchanged.
     */
    public BandwidthEvent(final a_2 api, final AdSystem mode, final String label, final double bandwidth, final double bufferLength, final int index, final String id) {
        super(api);
        this.mode = mode;
        this.label = label;
        this.bandwidth = bandwidth;
        this.bufferLength = bufferLength;
        this.index = index;
        this.id = id;
    }

    public double getBandwidth() {
        return this.bandwidth;
    }

    public double getBufferLength() {
        return this.bufferLength;
    }
}
