/*
 * Maps a loaded LoginRadius user profile to Unit so the profile load in the update flow can be
 * zipped with other loads; only the fact that the load finished is used.
 */
package app.profile;

import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final class ProfileUserConsumer extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final ProfileUserConsumer INSTANCE = new ProfileUserConsumer();

    ProfileUserConsumer() {
        super(1);
    }

    // The loaded profile is not needed; only completion matters.
    public final void accept(final LoginRadiusUltimateUserProfile it) {
    }

    @Override
    public Object invoke(Object value) {
        this.accept((LoginRadiusUltimateUserProfile) value);
        return Unit.INSTANCE;
    }
}
