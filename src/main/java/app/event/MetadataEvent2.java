/*
 * Immutable event wrapping one Metadata object from the player API, stored as given and with no
 * getter.
 */
package app.event;

import com.jwplayer.pub.api.a_2;
import com.jwplayer.pub.api.media.meta.Metadata;

public class MetadataEvent2 extends PlayerEvent {

    private final Metadata metadata;

    public MetadataEvent2(final a_2 api, final Metadata metadata) {
        super(api);

        this.metadata = metadata;
    }
}
