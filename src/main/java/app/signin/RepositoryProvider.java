/*
 * Supplies a new SocialSignInHelper.SignInIntentMapper on every get or createRepository call;
 * nothing is cached.
 */
package app.signin;

import inject.Factory;

public final class RepositoryProvider implements Factory {

    public static SocialSignInHelper.SignInIntentMapper createRepository() {
        return new SocialSignInHelper.SignInIntentMapper();
    }

    @Override
    public SocialSignInHelper.SignInIntentMapper get() {
        return createRepository();
    }
}
