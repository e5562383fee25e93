/*
 * Turns one sign-in state event into a publisher that looks up the account's user info by email
 * and puts the returned user id on that same event. The captured account's email goes through the
 * enricher's mapper on the enricher's scheduler. Each result is passed to a UserIdApplier bound to
 * the event. As a Kotlin Function1, invoke casts its argument and delegates to enrichEvent.
 */
package app.signin;

import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.reactivestreams.Publisher;

final class EnrichEventFunction extends Lambda implements Function1 {
    final LoginRadiusAccount account;
    final UserInfoEnricher enricher;

    public final Publisher enrichEvent(final SignInStateHolder e) {
        Intrinsics.checkNotNullParameter(e, "e");
        LoginRadiusAccount account = this.account;
        Intrinsics.checkNotNullExpressionValue(account, "account");
        Observable userInfoStream = Observable.just(AccountExtensions.getEmail(account)).flatMap(this.enricher.getMapper());
        Observable fetchUserStream = userInfoStream.subscribeOn(this.enricher.getScheduler());
        UserIdApplier userIdApplier = new UserIdApplier(e);
        // DROP discards results that downstream has not requested, so an enriched event can be
        // lost when there is no demand.
        Flowable updatedEvent = fetchUserStream.map(o -> enrichEvent$lambda(userIdApplier, o)).toFlowable(BackpressureStrategy.DROP);
        return updatedEvent;
    }

    private static final SignInStateHolder enrichEvent$lambda(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (SignInStateHolder) function.invoke(p1);
    }

    @Override
    public Object invoke(Object p1) {
        return this.enrichEvent((SignInStateHolder) p1);
    }

    EnrichEventFunction(LoginRadiusAccount account, UserInfoEnricher enricher) {
        super(1);
        this.account = account;
        this.enricher = enricher;
    }
}
