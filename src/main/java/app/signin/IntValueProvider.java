/*
 * Provides, as an injectable Integer, the request code returned by
 * SocialSignInHelper.getRequestCode, boxing it on each get.
 */
package app.signin;

import dagger.internal.Factory;

public final class IntValueProvider implements Factory<Integer> {
    public static int resolveInt() {
        return SocialSignInHelper.getRequestCode();
    }

    @Override
    public Integer get() {
        return resolveInt();
    }

    public IntValueProvider() {
    }
}
