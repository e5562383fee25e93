package app.surface;

import android.view.Surface;
import android.view.View;

import playback.SurfaceCallback;

/**
 * A view that provides a surface for video output.
 */
public interface VideoSurfaceHost {
    /**
     * Returns this host as a view.
     */
    View asView();

    /**
     * Sets the callback told when the surface is created or destroyed.
     */
    void setCallback(SurfaceCallback callback);

    /**
     * Returns the surface that the video is drawn on.
     */
    Surface getSurface2();
}
