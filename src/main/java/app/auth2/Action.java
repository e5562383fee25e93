/*
 * Single-method callback that ShowSnackbarAction runs when its snackbar button is tapped.
 */
package app.auth2;

public interface Action {
    public void execute();
}
