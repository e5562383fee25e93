/*
 * Supplies the PasswordComplexityValidator that PasswordRequest.createUserAccountSettings builds
 * from the given RemoteConfigManager, and Dagger's provides check rejects a null result.
 */
package app.signin;

import app.analytics3.RemoteConfigManager;
import app.privacy.PasswordComplexityValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UpServiceFactory implements Factory<PasswordComplexityValidator> {
    public static PasswordComplexityValidator provideUpService(PasswordRequest target, RemoteConfigManager alertFeatureFlag) {
        return Preconditions.checkNotNullFromProvides(target.createUserAccountSettings(alertFeatureFlag));
    }
}
