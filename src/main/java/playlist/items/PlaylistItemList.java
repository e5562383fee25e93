/*
 * Holds the raw List given to the constructor in a public field.
 */
package playlist.items;

import java.util.List;

public final class PlaylistItemList {

    public List items;

    public PlaylistItemList(List items) {
        this.items = items;
    }
}
