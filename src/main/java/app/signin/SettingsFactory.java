/*
 * Provides the CredentialSupplier that AccountScreenModel.createSignInAction returns, after a
 * not-null check.
 */
package app.signin;

import inject.Factory;
import inject.Preconditions;

import app.auth2.CredentialSupplier;

public abstract class SettingsFactory implements Factory {

    public static CredentialSupplier create(AccountScreenModel auth) {
        return Preconditions.checkNotNullFromProvides(auth.createSignInAction());
    }
}
