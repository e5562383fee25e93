package app.signin;

import android.content.Context;

import js.Factory;
import js.Preconditions;

import us.s_2;

public abstract class AlternateContextSourceHelper implements Factory {

    public static s_2 getAlternateContextSource(final AccountScreenModel model, final Context context) {
        // Each call builds a new social email prompt dialog from the given context.
        return (s_2) Preconditions.f(model.buildSocialEmailPromptDialog(context));
    }
}
