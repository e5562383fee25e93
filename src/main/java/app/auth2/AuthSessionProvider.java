package app.auth2;

import bt.o_2;
import js.c_2;
import js.e_2;
import storage.AccountRepository;

public abstract class AuthSessionProvider implements c_2 {

    /**
     * Each call builds a new session view over the given store and filter.
     */
    public static AuthSession provideAuthSession(AccountRepository store, o_2 providerFilter) {
        return e_2.f(AuthFactories.createAuthSession(store, providerFilter));
    }
}
