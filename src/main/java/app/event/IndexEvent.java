/*
 * Player event carrying a single int index, returned unchanged by getIndex.
 */
package app.event;

public class IndexEvent extends PlayerEvent {
    private final int index;

    public IndexEvent(com.jwplayer.pub.api.a_2 api, int index) {
        super(api);
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }
}
