/*
 * Marker event with no data of its own beyond the inherited a_2 reference.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class ReadyEvent2 extends PlayerEvent {

    public ReadyEvent2(final a_2 api) {
        super(api);
    }
}
