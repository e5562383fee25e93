/*
 * Player event pairing an int index with a PlaylistItem; both are stored as given and returned
 * unchanged by getIndex and getPlaylistItem.
 */
package app.event;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

public class PlaylistItemSelectedEvent extends PlayerEvent {
    private final int index;
    private final PlaylistItem playlistItem;

    public PlaylistItemSelectedEvent(com.jwplayer.pub.api.a_2 api, int index, PlaylistItem playlistItem) {
        super(api);
        this.index = index;
        this.playlistItem = playlistItem;
    }

    public int getIndex() {
        return this.index;
    }

    public PlaylistItem getPlaylistItem() {
        return this.playlistItem;
    }
}
