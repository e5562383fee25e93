/*
 * Dagger factory helper that builds a LoginHelper from the SottGenerator via SocialSignInHelper.
 * It throws if nothing is produced.
 */
package app.signin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import login.LoginHelper;

import sott.SottGenerator;

public abstract class ProfileStoreProvider implements Factory {
    public static LoginHelper createResultStore(SottGenerator sottGenerator) {
        return (LoginHelper) Preconditions.checkNotNullFromProvides(SocialSignInHelper.createLoginTransformer(sottGenerator));
    }
}
