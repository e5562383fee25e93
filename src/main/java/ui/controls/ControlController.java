/*
 * Contract for a control view that can be shown with state, hidden, and queried.
 */
package ui.controls;

public interface ControlController {
    void hide();

    void show(ControlsViewState viewState);

    boolean isShown();
}
