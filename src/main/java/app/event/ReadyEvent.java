/*
 * Player event that carries only the api object.
 */
package app.event;

public class ReadyEvent extends PlayerEvent {
    public ReadyEvent(com.jwplayer.pub.api.a_2 api) {
        super(api);
    }
}
