/*
 * Immutable event holding a single message string that has no getter.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class MessageEvent extends PlayerEvent {

    private final String message;

    public MessageEvent(final a_2 api, final String message) {
        super(api);
        this.message = message;
    }
}
