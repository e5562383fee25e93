/*
 * Dagger factory helper that supplies the invalid-login dialog Action for the given
 * SnackbarProvider. It throws if the result is null.
 */
package app.signin;

import app.auth2.Action;
import app.auth2.SnackbarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SignInProvider implements Factory {
    public static Action createSignInProvider(SnackbarProvider snackbarProvider) {
        return (Action) Preconditions.checkNotNullFromProvides(SocialSignInHelper.invalidLoginDialog(snackbarProvider));
    }
}
