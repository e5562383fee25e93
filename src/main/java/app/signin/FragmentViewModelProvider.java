/*
 * Dagger factory helper that asks AccountScreenModel for a SnackbarProvider built for the given
 * action id and sign-up/sign-in fragment. It fails with an exception if the model returns null.
 */
package app.signin;

import com.rensavel.weathereyeandroid.unified.fragments.FragmentSignUpSignIn;

import app.auth2.SnackbarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FragmentViewModelProvider implements Factory {
    public static SnackbarProvider createViewModelProvider(AccountScreenModel accountScreenModel, int actionId, FragmentSignUpSignIn fragmentSignUpSignIn) {
        return (SnackbarProvider) Preconditions.checkNotNullFromProvides(accountScreenModel.createSnackbarAction(actionId, fragmentSignUpSignIn));
    }
}
