/*
 * Immutable event wrapping one ExternalMetadata object from the player API. It has no getter, so
 * only getApi can be read.
 */
package app.event;

import com.jwplayer.pub.api.a_2;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;

public class ExternalMetadataEvent extends PlayerEvent {

    private final ExternalMetadata metadata;

    public ExternalMetadataEvent(final a_2 api, final ExternalMetadata metadata) {
        super(api);

        this.metadata = metadata;
    }
}
