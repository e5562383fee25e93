/*
 * Immutable event carrying one boolean muted flag, set at construction and read through getMuted.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class MuteEvent extends PlayerEvent {

    private final boolean muted;

    public MuteEvent(final a_2 api, final boolean muted) {
        super(api);

        this.muted = muted;
    }

    public boolean getMuted() {
        return this.muted;
    }
}
