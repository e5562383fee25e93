/*
 * Wraps the current and new password into a password-update request as a Pair in that order; the
 * mapper passes the raw field values, not the trimmed ones it checked.
 */
package app.profile;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;

final class PasswordChangeFactory extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final PasswordChangeFactory INSTANCE = new PasswordChangeFactory();

    PasswordChangeFactory() {
        super(2);
    }

    public final ProfileRequest createPasswordRequest(final String first, final String second) {
        return new UpdatePasswordRequest(new Pair(first, second));
    }

    @Override
    public Object invoke(Object first, Object second) {
        return this.createPasswordRequest((String) first, (String) second);
    }
}
