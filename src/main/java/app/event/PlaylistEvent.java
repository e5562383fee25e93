/*
 * Player event keeping a raw playlist list reference, with no getter and a non-final field.
 */
package app.event;

import java.util.List;

public class PlaylistEvent extends PlayerEvent {
    public PlaylistEvent(com.jwplayer.pub.api.a_2 api, List playlist) {
        super(api);
        this.playlist = playlist;
    }

    private List playlist;
}
