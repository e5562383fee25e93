/*
 * Supplies the verification URL string from the account screen model, and throws
 * NullPointerException if the model returns null.
 */
package app.signin;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VerificationUrls implements Factory {
    public static String resolveVerificationUrl(AccountScreenModel module, Context context) {
        return (String) Preconditions.checkNotNullFromProvides(module.getVerificationUrl(context));
    }
}
