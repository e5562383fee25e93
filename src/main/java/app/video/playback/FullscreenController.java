/*
 * Carries out the player's fullscreen requests through three delegates supplied once at
 * construction. Entering and exiting fullscreen both call the system-UI delegate first and the
 * layout delegate second, passing true to enter and false to leave. Orientation locking goes to
 * the orientation delegate. The call order is the same both ways, so the system-UI delegate always
 * hears of a change before the layout delegate does.
 */
package app.video.playback;

import android.view.ViewGroup;

import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;

import fullscreen.FullscreenControl;

import layout.LayoutDelegate;

import lu.s_2;

public final class FullscreenController implements FullscreenControl {

    private final LayoutDelegate layoutDelegate;
    private final DeviceOrientationDelegate deviceOrientationDelegate;
    private final SystemUiDelegate systemUiDelegate;

    public FullscreenController(
        LayoutDelegate layoutDelegate,
        DeviceOrientationDelegate deviceOrientationDelegate,
        SystemUiDelegate systemUiDelegate
    ) {
        s_2.j(layoutDelegate, "layoutDelegate");
        s_2.j(deviceOrientationDelegate, "deviceOrientationDelegate");
        s_2.j(systemUiDelegate, "systemUiDelegate");
        this.layoutDelegate = layoutDelegate;
        this.deviceOrientationDelegate = deviceOrientationDelegate;
        this.systemUiDelegate = systemUiDelegate;
    }

    @Override
    public void applyLayoutParams(ViewGroup.LayoutParams layoutParams) {
    }

    @Override
    public void setLayoutEnabled(boolean enabled) {
    }

    @Override
    public void setOrientationLocked(boolean locked) {
        // The flag is forwarded as given; this class keeps no lock state of its own.
        deviceOrientationDelegate.l(locked);
    }

    @Override
    public void exitFullscreen() {
        systemUiDelegate.h(false);
        layoutDelegate.setFullscreen(false);
    }

    @Override
    public void enterFullscreen() {
        systemUiDelegate.h(true);
        layoutDelegate.setFullscreen(true);
    }
}
