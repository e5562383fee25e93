/*
 * Profile request named updateProfileExtrasRequest that takes the extras data as its payload; a
 * null payload is rejected.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateProfileExtrasRequest extends ProfileRequest {
    public UpdateProfileExtrasRequest(UpdateProfileExtrasRequestData data) {
        super("updateProfileExtrasRequest", data);
        Intrinsics.checkNotNullParameter(data, "data");
    }
}
