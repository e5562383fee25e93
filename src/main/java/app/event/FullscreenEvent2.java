/*
 * Immutable event carrying one boolean flag named fullscreen, set at construction and read through
 * getFullscreen.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class FullscreenEvent2 extends PlayerEvent {

    private final boolean fullscreen;

    public FullscreenEvent2(final a_2 api, final boolean fullscreen) {
        super(api);

        this.fullscreen = fullscreen;
    }

    public boolean getFullscreen() {
        return this.fullscreen;
    }
}
