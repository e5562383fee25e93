package app.signin;

import android.content.Context;

import js.Factory;
import js.Preconditions;

import us.s_2;

public abstract class ContextSourceHelper implements Factory {

    public static s_2 getContextSource(final AccountScreenModel model, final Context context) {
        // Each call builds a new delete-social-account dialog from the given context.
        return (s_2) Preconditions.f(model.buildDeleteSocialAccountDialog(context));
    }
}
