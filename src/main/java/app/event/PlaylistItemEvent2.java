/*
 * Immutable event holding a PlaylistItem, its index and a boolean auto flag, all set once and with
 * no getters.
 */
package app.event;

import com.jwplayer.pub.api.a_2;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

public class PlaylistItemEvent2 extends PlayerEvent {

    private final boolean auto;
    private final PlaylistItem item;
    private final int index;

    /**
     * The argument order is item, auto, index, so the boolean sits between the item and the int
     * index.
     */
    public PlaylistItemEvent2(final a_2 api, final PlaylistItem item, final boolean auto, final int index) {
        super(api);
        this.auto = auto;
        this.item = item;
        this.index = index;
    }
}
