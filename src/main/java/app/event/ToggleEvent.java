/*
 * Player event carrying one boolean enabled flag, the same shape as StateEvent.
 */
package app.event;

public class ToggleEvent extends PlayerEvent {
    private final boolean enabled;

    public ToggleEvent(com.jwplayer.pub.api.a_2 api, boolean enabled) {
        super(api);
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
