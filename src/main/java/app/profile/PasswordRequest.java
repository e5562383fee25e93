/*
 * A ProfileRequest named updatePasswordRequest, which the router sends to the password processor.
 */
package app.profile;

import kotlin.Pair;

public final class PasswordRequest extends ProfileRequest {
    public PasswordRequest(Pair value) {
        super("updatePasswordRequest", value);
    }
}
