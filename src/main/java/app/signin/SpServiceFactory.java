/*
 * Supplies the Action that SocialSignInHelper.tooManyAttemptsDialog builds from a
 * SnackbarProvider, and Dagger's provides check fails on a null result.
 */
package app.signin;

import app.auth2.Action;
import app.auth2.SnackbarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SpServiceFactory implements Factory<Action> {
    public static Action provideSpService(SnackbarProvider flags) {
        return Preconditions.checkNotNullFromProvides(SocialSignInHelper.tooManyAttemptsDialog(flags));
    }


}
