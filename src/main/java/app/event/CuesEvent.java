/*
 * Player event wrapping a raw cue list; getCues returns the same list reference it was given.
 */
package app.event;

import java.util.List;

public class CuesEvent extends PlayerEvent {
    private final List cues;

    public CuesEvent(com.jwplayer.pub.api.a_2 api, List cues) {
        super(api);
        this.cues = cues;
    }

    public List getCues() {
        return this.cues;
    }
}
