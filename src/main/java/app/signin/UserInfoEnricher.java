/*
 * Adds a user id from the user-info service to each sign-in event, working as an RxJava Function
 * applied per event. transformEvent wraps the event in a Flowable and flatMaps it through an
 * EnrichEventFunction, which looks up the account's email through the mapper on the scheduler. The
 * getters expose the mapper and scheduler to that function. An error anywhere in the chain does
 * not reach downstream as an error signal: the event is marked failed and emitted instead.
 */
package app.signin;

import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Publisher;

public final class UserInfoEnricher implements Function {
    private final UserInfoMapper mapper;
    private final Scheduler scheduler;

    public Flowable transformEvent(final SignInStateHolder event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The account is read before the stream is built, so a failure here is thrown directly
        // from transformEvent rather than handled by onErrorResumeNext.
        LoginRadiusAccount radiusAccount = event.getSignInEvent().account;
        Flowable stream = Flowable.just(event);
        EnrichEventFunction enrichFunction = new EnrichEventFunction(radiusAccount, this);
        stream = stream.flatMap(o -> transformEvent$lambda(enrichFunction, o))
                .onErrorResumeNext((Function<Throwable, Publisher>) throwable -> transformEvent$lambda(event, throwable));
        Intrinsics.checkNotNullExpressionValue(stream, "@Throws(Exception::class\u2026able.just(event) })\n    }");
        return stream;
    }

    @Override
    public Object apply(Object event) {
        return this.transformEvent((SignInStateHolder) event);
    }

    private static final Publisher transformEvent$lambda(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Publisher) function.invoke(value);
    }

    private static final Flowable transformEvent$lambda(SignInStateHolder event, Throwable throwable) {
        Intrinsics.checkNotNullParameter(event, "$event");
        Intrinsics.checkNotNullParameter(throwable, "it");
        event.setFailed(true);
        return Flowable.just(event);
    }

    public UserInfoEnricher(final UserInfoMapper mapper, final Scheduler scheduler) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.mapper = mapper;
        this.scheduler = scheduler;
    }

    public final UserInfoMapper getMapper() {
        return this.mapper;
    }

    public final Scheduler getScheduler() {
        return this.scheduler;
    }
}
