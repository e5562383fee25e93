/*
 * Provides the Action that SocialSignInHelper.accountEmailNotAddedDialog builds from the
 * SnackbarProvider, checked for null before it is returned.
 */
package app.signin;

import app.auth2.Action;
import app.auth2.SnackbarProvider;

import inject.Factory;
import inject.Preconditions;

public abstract class ServiceFactory implements Factory {

    public static Action create(SnackbarProvider snackbarProvider) {
        return Preconditions.checkNotNullFromProvides(SocialSignInHelper.accountEmailNotAddedDialog(snackbarProvider));
    }
}
