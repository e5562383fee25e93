/*
 * Event wrapping a raw list of items in a package-private, non-final field.
 */
package app.event;

import com.jwplayer.pub.api.a_2;
import java.util.List;

public class PlaylistEvent2 extends PlayerEvent {

    List items;

    public PlaylistEvent2(a_2 api, List list) {
        super(api);
        this.items = list;
    }
}
