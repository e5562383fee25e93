/*
 * A SurfaceView that serves as a video output surface. It registers itself for its own holder's
 * lifecycle events and forwards surface creation and destruction to an optional callback. It
 * ignores size changes and redraw requests.
 */
package app.surface;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import playback.SurfaceCallback;

public final class SurfaceViewHost extends SurfaceView implements SurfaceHolder.Callback2, VideoSurfaceHost {
    private SurfaceCallback callback;

    public SurfaceViewHost(Context context) {
        super(context);
        // Registering in the constructor means lifecycle events are observed from the start.
        // Events that arrive before setCallback are dropped.
        getHolder().addCallback(this);
    }

    @Override
    public final Surface getSurface2() {
        // The holder always returns a Surface object, but it is only valid between surfaceCreated
        // and surfaceDestroyed.
        Surface surface = this.getHolder().getSurface();
        return surface;
    }

    @Override
    public final void setCallback(SurfaceCallback callback) {
        // Can be set or replaced at any time; passing null stops forwarding.
        this.callback = callback;
    }

    @Override
    public final View asView() {
        return this;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Read into a local so the null check and the call use the same reference.
        SurfaceCallback callback = this.callback;
        if (callback != null) {
            callback.onSurfaceCreated();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Forwarded while the surface still exists, so the callback can detach from it before it
        // goes away.
        SurfaceCallback callback = this.callback;
        if (callback != null) {
            callback.onSurfaceDestroyed();
        }
    }

    @Override
    public final void surfaceRedrawNeeded(SurfaceHolder holder) {}
}
