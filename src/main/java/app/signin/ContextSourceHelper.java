/*
 * Supplies the observable behind the account model's delete-social-account dialog for injection;
 * checkNotNullFromProvides throws on a null result before the cast.
 */
package app.signin;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public abstract class ContextSourceHelper implements Factory {

    public static Observable getContextSource(final AccountScreenModel model, final Context context) {
        return (Observable) Preconditions.checkNotNullFromProvides(model.buildDeleteSocialAccountDialog(context));
    }
}
