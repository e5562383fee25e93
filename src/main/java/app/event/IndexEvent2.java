/*
 * Immutable event carrying a single integer index, stored without checks and returned by getIndex.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class IndexEvent2 extends PlayerEvent {

    private final int index;

    public IndexEvent2(final a_2 api, final int index) {
        super(api);
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }
}
