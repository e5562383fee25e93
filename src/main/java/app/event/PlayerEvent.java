/*
 * Abstract base of these events, holding the a_2 reference that every subclass passes up through
 * its constructor.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public abstract class PlayerEvent {

    private final a_2 api;

    public PlayerEvent(final a_2 api) {
        this.api = api;
    }

    public a_2 getApi() {
        return this.api;
    }
}
