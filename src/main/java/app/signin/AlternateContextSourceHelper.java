/*
 * Supplies the observable behind the account model's social-email prompt dialog for injection;
 * checkNotNullFromProvides throws on a null result before it is cast.
 */
package app.signin;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public abstract class AlternateContextSourceHelper implements Factory {

    public static Observable getAlternateContextSource(final AccountScreenModel model, final Context context) {
        return (Observable) Preconditions.checkNotNullFromProvides(model.buildSocialEmailPromptDialog(context));
    }
}
