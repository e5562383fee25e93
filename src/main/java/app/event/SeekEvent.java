/*
 * Immutable event holding one PlayerState value, in a field named range, with no getter.
 */
package app.event;

import com.jwplayer.pub.api.a_2;
import com.jwplayer.pub.api.PlayerState;

public class SeekEvent extends PlayerEvent {

    private final PlayerState range;

    public SeekEvent(final a_2 api, final PlayerState range) {
        super(api);
        this.range = range;
    }
}
