/*
 * Gives BaseViewModel subclasses a VisibilityListener for restarting or cancelling the controls'
 * hide timer; onRelease nulls that listener, so requestControl and releaseControl may only be
 * called before release.
 */
package app.player2;

import ads.events.ControlsDispatcher;

import ui.controls.VisibilityListener;

public abstract class ControlledViewModel extends BaseViewModel {

    private VisibilityListener controlHandler;

    public ControlledViewModel(ControlsDispatcher controlsDispatcher, VisibilityListener visibilityListener) {
        super(controlsDispatcher);
        controlHandler = visibilityListener;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        controlHandler = null;
    }

    protected final void requestControl() {
        controlHandler.restartHideTimer();
    }

    protected final void releaseControl() {
        controlHandler.cancelHide();
    }
}
