/*
 * Profile request named updateProfileRequest whose payload is a non-null UpdateProfileModel.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateProfileRequest extends ProfileRequest {
    public UpdateProfileRequest(UpdateProfileModel value) {
        super("updateProfileRequest", value);
        Intrinsics.checkNotNullParameter(value, "value");
    }
}
