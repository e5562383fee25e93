package app.profile;

import zt.t_2;

public final class PasswordRequest extends ProfileRequest {
    public PasswordRequest(t_2 value) {
        // This name must match the RequestProcessorRouter case that selects the password
        // processor.
        super("updatePasswordRequest", value);
    }
}
