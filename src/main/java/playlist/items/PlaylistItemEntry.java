/*
 * Pairs a PlaylistItem, held in a public field, with a private string key set at construction.
 */
package playlist.items;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

public final class PlaylistItemEntry {

    private String key;

    public PlaylistItem playlistItem;

    public PlaylistItemEntry(PlaylistItem item, String key) {
        playlistItem = item;
        this.key = key;
    }
}
