/*
 * Immutable event carrying one double volume value, with no range check and no getter.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class VolumeEvent extends PlayerEvent {

    private final double volume;

    public VolumeEvent(final a_2 api, final double volume) {
        super(api);
        this.volume = volume;
    }
}
