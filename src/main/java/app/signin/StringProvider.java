/*
 * Dagger factory helper that supplies the verification template string from AccountScreenModel for
 * a context. It throws if the result is null.
 */
package app.signin;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StringProvider implements Factory {
    public static String createString(AccountScreenModel accountScreenModel, Context context) {
        return (String) Preconditions.checkNotNullFromProvides(accountScreenModel.getVerificationTemplate(context));
    }
}
