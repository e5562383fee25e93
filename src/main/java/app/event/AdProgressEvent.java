/*
 * Player event pairing a player state with a pause reason; the state is stored in adRequest and
 * the reason in adProgress.
 */
package app.event;

import playback.PauseReason;
import com.jwplayer.pub.api.PlayerState;

public class AdProgressEvent extends PlayerEvent {
    private final PauseReason adProgress;
    private final PlayerState adRequest;

    public AdProgressEvent(com.jwplayer.pub.api.a_2 api, PlayerState state, PauseReason reason) {
        super(api);
        this.adRequest = state;
        this.adProgress = reason;
    }
}
