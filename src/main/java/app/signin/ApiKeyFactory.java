/*
 * Provides the client id string read from AccountScreenModel, checked for null before it is
 * returned.
 */
package app.signin;

import inject.Factory;
import inject.Preconditions;

public abstract class ApiKeyFactory implements Factory {

    public static String create(AccountScreenModel auth) {
        return Preconditions.checkNotNullFromProvides(auth.getClientId());
    }
}
