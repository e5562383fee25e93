/*
 * Dagger factory helper that supplies the invalid-password dialog Action for the given
 * SnackbarProvider. It throws if the result is null.
 */
package app.signin;

import app.auth2.Action;
import app.auth2.SnackbarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SignInHandlerProvider implements Factory {
    public static Action createSignInHandler(SnackbarProvider snackbarProvider) {
        return (Action) Preconditions.checkNotNullFromProvides(SocialSignInHelper.invalidPasswordDialog(snackbarProvider));
    }
}
