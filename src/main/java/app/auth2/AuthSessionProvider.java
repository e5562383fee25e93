/*
 * Static provider method that builds an AuthSession from a store and a provider filter via
 * AuthFactories, then passes it through e_2.f.
 */
package app.auth2;

import io.reactivex.functions.Function;
import dagger.internal.Factory;
import js.e_2;
import storage.AccountRepository;

public abstract class AuthSessionProvider implements Factory {

    public static AuthSession provideAuthSession(AccountRepository store, Function providerFilter) {
        return e_2.f(AuthFactories.createAuthSession(store, providerFilter));
    }
}
