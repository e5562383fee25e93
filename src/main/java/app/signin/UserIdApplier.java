/*
 * Passes the id from a fetched UserInfoResult to setUserId on the SignInStateHolder captured at
 * construction, then returns that same holder object. invoke casts its argument and delegates.
 */
package app.signin;

import com.rensavel.weathereyeandroid.unified.newzulu.model.UserInfoResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UserIdApplier extends Lambda implements Function1 {
    final SignInStateHolder event;

    public final SignInStateHolder applyUserId(final UserInfoResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.event.setUserId(it.getId());
        return this.event;
    }

    @Override
    public Object invoke(Object p1) {
        return this.applyUserId((UserInfoResult) p1);
    }

    UserIdApplier(SignInStateHolder event) {
        super(1);
        this.event = event;
    }
}
