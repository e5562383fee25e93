/*
 * Immutable event carrying one double position value, set once and with no getter.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class PositionEvent extends PlayerEvent {

    private final double position;

    public PositionEvent(final a_2 api, final double position) {
        super(api);
        this.position = position;
    }
}
