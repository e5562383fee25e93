/*
 * Dagger factory helper that supplies the password-dialog Observable that AccountScreenModel
 * builds for the given context. It throws if the result is null.
 */
package app.signin;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public abstract class ObservableProvider implements Factory {
    public static Observable createObservable(AccountScreenModel accountScreenModel, Context context) {
        return (Observable) Preconditions.checkNotNullFromProvides(accountScreenModel.buildPasswordDialog(context));
    }
}
