/*
 * Builds a new SocialSignInTransformer from an account validation function, two Flowable sources,
 * a sign-in parameter map and an enrichment function. The arguments are passed through in the same
 * order, and no null check is applied here.
 */
package app.signin;

import app.signin.SocialSignInHelper.SocialSignInTransformer;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.Map;

import dagger.internal.Factory;

public abstract class UseCaseFactory implements Factory<SocialSignInTransformer> {
    public static SocialSignInTransformer createUseCaseBundle(final Function accountValidationStream, final Flowable auth0SignInFirebase, final Flowable social, final Map signInParameters, final Function enrichmentStream) {
        return new SocialSignInTransformer(accountValidationStream, auth0SignInFirebase, social, signInParameters, enrichmentStream);
    }

}
