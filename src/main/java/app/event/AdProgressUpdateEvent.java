/*
 * Player event pairing a player state with a play reason, kept in adRequest and adProgress
 * respectively, with no accessors.
 */
package app.event;

import playback.PlayReason;
import com.jwplayer.pub.api.PlayerState;

public class AdProgressUpdateEvent extends PlayerEvent {
    private final PlayReason adProgress;
    private final PlayerState adRequest;

    public AdProgressUpdateEvent(com.jwplayer.pub.api.a_2 api, PlayerState state, PlayReason reason) {
        super(api);
        this.adRequest = state;
        this.adProgress = reason;
    }
}
