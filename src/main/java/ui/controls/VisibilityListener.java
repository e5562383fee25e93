/*
 * Callbacks to cancel or restart the pending auto-hide timer; AutoHideController implements them.
 */
package ui.controls;

public interface VisibilityListener {
    void cancelHide();

    void restartHideTimer();
}
