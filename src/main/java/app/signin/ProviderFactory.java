/*
 * Injection hook that wraps the given string in a new UserProfileFlowableFactory on every call.
 */
package app.signin;

import dagger.internal.Factory;

public abstract class ProviderFactory implements Factory {

    public static SocialSignInHelper.UserProfileFlowableFactory createProvider(String value) {
        return new SocialSignInHelper.UserProfileFlowableFactory(value);
    }
}
