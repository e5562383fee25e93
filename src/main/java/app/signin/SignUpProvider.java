/*
 * Dagger factory helper that supplies the email-not-verified dialog Action for the given
 * SnackbarProvider. It throws if the result is null.
 */
package app.signin;

import app.auth2.Action;
import app.auth2.SnackbarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SignUpProvider implements Factory {
    public static Action createSignUpProvider(SnackbarProvider snackbarProvider) {
        return (Action) Preconditions.checkNotNullFromProvides(SocialSignInHelper.emailNotVerifiedDialog(snackbarProvider));
    }
}
