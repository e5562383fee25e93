/*
 * Keeps playlist entries in an ArrayList. getItems hands out that same list, so additions made
 * through it show up here, while copyItems starts a fresh list and returns it empty when nothing
 * is stored.
 */
package app.playerimpl;

import androidx.appcompat.app.a0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlaylistHolder implements state.PlaylistSource {
    private List items = new ArrayList();

    @Override
    public final List copyItems() {
        ArrayList result = new ArrayList();
        Iterator it = items.iterator();
        // Stored entries cannot be copied; the first one ends in a NullPointerException
        if (it.hasNext()) {
            a0_2.a(it.next());
            throw null;
        }
        return result;
    }

    @Override
    public final List getItems() {
        return items;
    }
}
