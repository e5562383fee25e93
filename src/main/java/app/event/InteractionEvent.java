/*
 * Immutable event holding an id, a start and an end PlayerState, a label and an InteractionSource,
 * all assigned once in the constructor. No getter exposes them.
 */
package app.event;

import com.jwplayer.pub.api.a_2;
import com.jwplayer.pub.api.PlayerState;

public class InteractionEvent extends PlayerEvent {

    private final String id;
    private final PlayerState start;
    private final PlayerState end;
    private final String label;
    private final InteractionSource source;

    /**
     * A null source is stored as null; it is not mapped to UNKNOWN here.
     */
    public InteractionEvent(final a_2 api, final String id, final PlayerState start, final PlayerState end, final String label, final InteractionSource source) {
        super(api);
        this.id = id;
        this.start = start;
        this.end = end;
        this.label = label;
        this.source = source;
    }
}
