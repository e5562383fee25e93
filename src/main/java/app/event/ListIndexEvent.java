/*
 * Immutable event pairing a raw List of entries with an index, both returned by getters.
 */
package app.event;

import com.jwplayer.pub.api.a_2;
import java.util.List;

public class ListIndexEvent extends PlayerEvent {

    private final List entries;
    private final int index;

    /**
     * The index is not checked against entries.size(), and the list reference is stored and
     * returned as is.
     */
    public ListIndexEvent(final a_2 api, final List entries, final int index) {
        super(api);
        this.entries = entries;
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public List getEntries() {
        return this.entries;
    }
}
