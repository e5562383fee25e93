/*
 * Player event holding a metadata type string and a raw cue list, both stored as passed and
 * without getters.
 */
package app.event;

import java.util.List;

public class MetadataEvent extends PlayerEvent {
    private final List cues;
    private final String metadataType;

    public MetadataEvent(com.jwplayer.pub.api.a_2 api, String type, List cues) {
        super(api);
        this.metadataType = type;
        this.cues = cues;
    }
}
