/*
 * A one-argument function that turns any Throwable into a new, empty user-info result. The profile
 * update flow passes it to onErrorReturn, so a failed user lookup continues as an empty result
 * instead of ending in an error.
 */
package app.profile;

import com.rensavel.weathereyeandroid.unified.newzulu.model.UserInfoResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyUserInfoFallback extends Lambda implements Function1 {
    public static final EmptyUserInfoFallback instance =
            new EmptyUserInfoFallback();

    EmptyUserInfoFallback() {
        super(1);
    }

    public final UserInfoResult emptyUserInfo(Throwable value) {
        Intrinsics.checkNotNullParameter(value,"it");
        return new UserInfoResult();
    }

    @Override
    public Object invoke(Object p1) {
        return emptyUserInfo((Throwable)p1);
    }
}
