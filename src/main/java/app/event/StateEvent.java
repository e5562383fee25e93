/*
 * Player event carrying one enabled flag, exposed by isEnabled, with no other state.
 */
package app.event;

public class StateEvent extends PlayerEvent {
    private final boolean enabled;

    public StateEvent(com.jwplayer.pub.api.a_2 api, boolean enabled) {
        super(api);
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
