/*
 * Turns each completed sign-in into a publisher that runs a sign-up for the same person. The
 * primary email and the names from the LoginRadius profile form a SignUpEvent, which goes through
 * the injected transformer on the given scheduler. The result, success or error, is written into
 * one SignInStateHolder and emitted as a value, so the publisher carries the outcome instead of
 * failing. apply is the untyped entry point used when this object serves as a mapping function.
 */
package app.signin;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class SignUpFlowMapper implements Function {
    private final ObservableTransformer signUpTransformer;
    private final Scheduler scheduler;

    public SignUpFlowMapper(ObservableTransformer transformer, Scheduler scheduler) {
        Intrinsics.checkNotNullParameter(transformer, "signUpTransformer");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.signUpTransformer = transformer;
        this.scheduler = scheduler;
    }

    public org.reactivestreams.Publisher createFlowable(SignInEvent signInEvent) {
        Intrinsics.checkNotNullParameter(signInEvent, "postSignInEvent");
        return Flowable.l((signUpEmitter) -> runSignUpFlow(signInEvent, this, signUpEmitter), io.reactivex.BackpressureStrategy.DROP);
    }

    private static final void runSignUpFlow(SignInEvent signInEvent, SignUpFlowMapper signUpFlowMapper, FlowableEmitter signUpEmitter) {
        Intrinsics.checkNotNullParameter(signInEvent, "$postSignInEvent");
        Intrinsics.checkNotNullParameter(signUpFlowMapper, "this$0");
        Intrinsics.checkNotNullParameter(signUpEmitter, "e");
        // Both handlers share this one holder, so whichever outcome arrives writes its code into
        // the same object that is emitted.
        SignInStateHolder stateHolder = new SignInStateHolder(signInEvent);
        // The profile is cast to LoginRadiusUltimateUserProfile. A null profile fails as soon as
        // its fields are read on the next line.
        LoginRadiusUltimateUserProfile profile = (LoginRadiusUltimateUserProfile) signInEvent.account.getProfile();
        // A profile without a primary email yields an empty email string here, not null.
        SignUpEvent signUpEvent = new SignUpEvent(EmailExtractor.instance.getPrimaryEmail(profile.Email), profile.FirstName, profile.LastName, false);
        // subscribeOn runs the sign-up work on the injected scheduler, not on the thread that
        // subscribes to the publisher.
        Observable signUpFlow = Observable.just(signUpEvent).compose(signUpFlowMapper.signUpTransformer).subscribeOn(signUpFlowMapper.scheduler);
        final Function1 onSuccess = new SignUpSuccessHandler(stateHolder, signUpEmitter);
        Consumer successConsumer = (value) -> invokeCallback(onSuccess, value);
        final Function1 onError = new SignUpErrorHandler(stateHolder, signUpEmitter);
        // Neither handler calls onComplete, and completion of the sign-up flow is not forwarded.
        // The publisher therefore emits one holder and stays open.
        signUpFlow.subscribe(successConsumer, (value) -> invokeErrorCallback(onError, value));
    }

    private static final void invokeCallback(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void invokeErrorCallback(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    @Override
    public Object apply(Object obj) {
        return this.createFlowable((SignInEvent) obj);
    }
}
