/*
 * Owns the ControlsViewState built from the container view and the config components, and
 * refreshes every control's visibility from it. refresh runs the update at once on the main thread
 * and posts it to the handler from any other thread.
 */
package ui.controls;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import app.media.PicassoImageLoader;

import com.jwplayer.ui.views.ControlsContainerView;

import app.privacy.ControlType;

public final class ControlsManager {
    public ControlsViewState viewState;
    public PlayerUiController config;
    private Handler handler;

    public ControlsManager(ControlsContainerView view, Handler handler, PlayerUiController config, LifecycleOwner lifecycleOwner) {
        this.config = config;
        this.handler = handler;
        this.viewState = new ControlsViewState(view, config.components, new PicassoImageLoader(), lifecycleOwner);
    }

    /**
     * On the main looper the views update synchronously. Callers on other threads get the update
     * later, on the handler's thread.
     */
    public final void refresh() {
        ControlVisibility controlVisibility = new ControlVisibility();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            refreshAll(controlVisibility);
        } else {
            this.handler.post(new Runnable() {
                public final void run() {
                    ControlsManager.this.refreshAll(controlVisibility);
                }
            });
        }
    }

    /**
     * Walks every ControlType, so each type not in SharedLists.items must have a view in the
     * state's map.
     */
    private void refreshAll(ControlVisibility controlVisibility) {
        for (ControlType updateControl : ControlType.values()) {
            ControlVisibility.updateControl(this.viewState, updateControl);
        }
    }
}
