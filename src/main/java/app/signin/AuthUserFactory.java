/*
 * Supplies the Function that PasswordRequest.actionLookup builds from the given map, and Dagger's
 * provides-time null check rejects a null result.
 */
package app.signin;

import io.reactivex.functions.Function;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AuthUserFactory implements Factory<Function> {
    public static Function provideUserInfoMapper(Map targetClass) {
        return Preconditions.checkNotNullFromProvides(PasswordRequest.actionLookup(targetClass));
    }

}
