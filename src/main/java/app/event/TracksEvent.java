/*
 * Player event holding a raw track list and a selected index into it; both are returned as stored,
 * and the index is not checked against the list size.
 */
package app.event;

import java.util.List;

public class TracksEvent extends PlayerEvent {
    private final int selectedIndex;
    private final List tracks;

    public TracksEvent(com.jwplayer.pub.api.a_2 api, List tracks, int selectedIndex) {
        super(api);
        this.tracks = tracks;
        this.selectedIndex = selectedIndex;
    }

    public List getTracks() {
        return this.tracks;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }
}
