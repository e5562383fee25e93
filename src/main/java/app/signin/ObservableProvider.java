package app.signin;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import us.s_2;

public abstract class ObservableProvider implements Factory {
    /**
     * Dagger provider for the password dialog stream. A null result fails injection.
     */
    public static s_2 createObservable(AccountScreenModel accountScreenModel, Context context) {
        return (s_2) Preconditions.checkNotNullFromProvides(accountScreenModel.buildPasswordDialog(context));
    }
}
