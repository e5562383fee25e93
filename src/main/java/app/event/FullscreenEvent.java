/*
 * Player event with fullscreen and visible flags and a reason string; the constructor takes
 * visible before fullscreen, and only fullscreen has a getter.
 */
package app.event;

public class FullscreenEvent extends PlayerEvent {
    private final boolean fullscreen;
    private final String reason;
    private final boolean visible;

    public FullscreenEvent(com.jwplayer.pub.api.a_2 api, boolean visible, boolean fullscreen, String reason) {
        super(api);
        this.fullscreen = fullscreen;
        this.visible = visible;
        this.reason = reason;
    }

    public boolean isFullscreen() {
        return this.fullscreen;
    }
}
