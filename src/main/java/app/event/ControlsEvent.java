/*
 * Player event with no data beyond the api passed to PlayerEvent.
 */
package app.event;

public class ControlsEvent extends PlayerEvent {
    public ControlsEvent(com.jwplayer.pub.api.a_2 api) {
        super(api);
    }
}
