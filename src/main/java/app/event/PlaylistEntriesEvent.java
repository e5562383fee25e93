/*
 * Immutable event pairing a raw List of entries with an index. Both are stored as passed and
 * returned by getters.
 */
package app.event;

import com.jwplayer.pub.api.a_2;
import java.util.List;

public class PlaylistEntriesEvent extends PlayerEvent {

    private final List entries;
    private final int index;

    /**
     * Nothing ties index to entries.size(), so a caller must not assume it is a valid position in
     * the list.
     */
    public PlaylistEntriesEvent(final a_2 api, final List entries, final int index) {
        super(api);
        this.entries = entries;
        this.index = index;
    }

    public List getEntries() {
        return this.entries;
    }

    public int getIndex() {
        return this.index;
    }
}
