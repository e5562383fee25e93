/*
 * Action that configures and shows a Snackbar from a SnackbarProvider, optionally with a button
 * that runs another Action.
 */
package app.auth2;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.core.log.Logger2;

public class ShowSnackbarAction implements Action {
    private int message;
    private Action action;
    private int actionTextResId;
    private int duration;
    private SnackbarProvider snackbarProvider;

    public ShowSnackbarAction(SnackbarProvider _snackbarProvider, int _message, Action _action, int _actionTextResId) {
        // Defaults to LENGTH_INDEFINITE, so the message stays until it is dismissed or replaced.
        this(_snackbarProvider, _message, _action, _actionTextResId, Snackbar.LENGTH_INDEFINITE);
    }

    public ShowSnackbarAction(SnackbarProvider _snackbarProvider, int _message, Action _action, int _actionTextResId, int _duration) {
        snackbarProvider = _snackbarProvider;
        message = _message;
        action = _action;
        actionTextResId = _actionTextResId;
        duration = _duration;
    }


    private void onActionClick(View view) {
        action.execute();
    }

    @Override
    public void execute() {
        try {
            Snackbar snackbar = snackbarProvider.get();
            snackbar.setText(message).setDuration(duration);
            // A zero resource id means no label, so the button is added only with both a label and
            // an action; this also keeps onActionClick from calling a null action.
            if (action != null && actionTextResId != 0) {
                snackbar.setAction(actionTextResId, view -> {
                    onActionClick(view);
                });
            }
            // Skips show() when the snackbar is already visible, so repeated executes only update
            // its text, duration and button.
            if (!snackbar.isShown()) {
                snackbar.show();
            }
        }
        catch (Exception e) {
            Logger2.getInstance().debug("SnackbarAuthResultAction", "Error showing SnackBar message");
        }
    }
}
