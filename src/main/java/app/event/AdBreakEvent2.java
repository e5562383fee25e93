/*
 * Immutable event that carries an id, a start and an end PlayerState, a label, a SpaceCardView
 * value and a PlaybackTrigger, alongside the a_2 reference held by PlayerEvent. Only the end state
 * has a getter.
 */
package app.event;

import com.jwplayer.pub.api.a_2;
import com.jwplayer.pub.api.PlayerState;

public class AdBreakEvent2 extends PlayerEvent {

    private final String id;
    private final PlayerState start;
    private final PlayerState end;
    private final String label;
    private final SpaceCardView type;
    private final PlaybackTrigger trigger;

    /**
     * Every argument is stored as given, with no null checks, so a null end state reaches getEnd
     * unchanged.
     */
    public AdBreakEvent2(final a_2 api, final String id, final PlayerState start, final PlayerState end, final String label,
                   final SpaceCardView type, final PlaybackTrigger trigger) {
        super(api);
        this.id = id;
        this.start = start;
        this.end = end;
        this.label = label;
        this.type = type;
        this.trigger = trigger;
    }

    public PlayerState getEnd() {
        return this.end;
    }
}
