/*
 * Overlay view model that registers with the auto-hide controller's listeners while attached and
 * can be suppressed. setVisible ANDs the requested value with the negated suppressed flag, so a
 * suppressed overlay publishes false even when show() is called; getApi hides it through the same
 * path.
 */
package app.player2;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import ui.controls.AutoHideController;
import ui.controls.VisibilityListener;
import ui.controls.VisibilityToggle;

import ads.events.ControlsDispatcher;

import player.state.PlayerStateTracker;

public abstract class OverlayViewModel extends ConfigViewModel implements AutoHideController.AutoHideTarget, VisibilityToggle {
    protected boolean suppressed = false;

    protected AutoHideController autoHideController;

    public OverlayViewModel(ControlsDispatcher controlsDispatcher, VisibilityListener visibilityListener, PlayerStateTracker playerStateTracker, AutoHideController autoHideController) {
        super(controlsDispatcher, visibilityListener, playerStateTracker);
        this.autoHideController = autoHideController;
    }

    @Override
    public void onAttach(PlayerConfig config) {
        super.onAttach(config);
        this.autoHideController.listeners.add(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.autoHideController.listeners.remove(this);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        this.autoHideController = null;
    }

    @Override
    public void setVisible(Boolean bool) {
        // bool is unboxed here, so a null argument throws instead of reaching the base class's
        // null handling.
        super.setVisible(bool.booleanValue() && !this.suppressed);
    }

    @Override
    public void getApi() {
        setVisible(Boolean.FALSE);
    }

    @Override
    public void setSuppressed(boolean z) {
        // Only the flag changes; visibility is not recomputed until the next setVisible call.
        this.suppressed = z;
    }

    @Override
    public final void show() {
        setVisible(Boolean.TRUE);
    }
}
