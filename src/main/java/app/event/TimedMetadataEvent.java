/*
 * Immutable event holding a type string, an id and a raw List of items, all set once and none
 * exposed by a getter.
 */
package app.event;

import com.jwplayer.pub.api.a_2;
import java.util.List;

public class TimedMetadataEvent extends PlayerEvent {

    private final String type;
    private final String id;
    private final List items;

    public TimedMetadataEvent(final a_2 api, final String type, final String id, final List items) {
        super(api);
        this.type = type;
        this.id = id;
        this.items = items;
    }
}
