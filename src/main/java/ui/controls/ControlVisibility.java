/*
 * Shows or hides one control view to match the visible set in ControlsViewState, using the
 * ControlController registered for its type.
 */
package ui.controls;

import app.media.SharedLists;

import app.privacy.ControlType;

public final class ControlVisibility {
    // Shows or hides one control according to the visible set; excluded types are skipped.
    public static void updateControl(ControlsViewState viewState, ControlType controlType) {
        // Every type not in SharedLists.items needs an entry in controlViews and a non-null
        // visibleControls, or this throws NullPointerException.
        if (!SharedLists.items.contains(controlType)) {
            boolean contains = viewState.visibleControls.contains(controlType);
            ControlController controlController = (ControlController) viewState.controlViews.get(controlType);
            // Shows the view only if it is not already shown. Hide is called whenever the type is
            // absent from the set, whether the view is shown or not.
            if (contains && !controlController.isShown()) {
                controlController.show(viewState);
            } else if (!contains) {
                controlController.hide();
            }
        }
    }
}
