/*
 * Player event pairing a player state with a BufferReason value from this package; both are stored
 * as given.
 */
package app.event;

import com.jwplayer.pub.api.PlayerState;

public class AdStateEvent extends PlayerEvent {
    private final PlayerState adRequest;
    private final BufferReason state;

    public AdStateEvent(com.jwplayer.pub.api.a_2 api, PlayerState item, BufferReason reason) {
        super(api);
        this.adRequest = item;
        this.state = reason;
    }
}
