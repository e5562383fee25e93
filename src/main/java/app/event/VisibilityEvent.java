/*
 * Player event carrying a single visible flag, returned unchanged by isVisible.
 */
package app.event;

public class VisibilityEvent extends PlayerEvent {
    private final boolean visible;

    public VisibilityEvent(com.jwplayer.pub.api.a_2 api, boolean visible) {
        super(api);
        this.visible = visible;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
