/*
 * Exposes the account model's snackbar root id as an injected int.
 */
package app.signin;

import dagger.internal.Factory;

public abstract class ResponseCodeHelper implements Factory {
    public static int getResponseCode(final AccountScreenModel model) {
        return model.getSnackbarRootId();
    }
}
