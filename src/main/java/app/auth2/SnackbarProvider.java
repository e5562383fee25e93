/*
 * Supplies the Snackbar that ShowSnackbarAction fills in and shows on each execute.
 */
package app.auth2;

import com.google.android.material.snackbar.Snackbar;

public interface SnackbarProvider {
    public Snackbar get();
}
