/*
 * Supplies the Observable that PasswordRequest.buildEditProfilePasswordDialog creates for the
 * given Android context, and Dagger's provides check rejects a null result.
 */
package app.signin;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public abstract class SessionModule implements Factory<Observable> {
    public static Observable provideSession(PasswordRequest target, Context context) {
        return Preconditions.checkNotNullFromProvides(target.buildEditProfilePasswordDialog(context));
    }
}
