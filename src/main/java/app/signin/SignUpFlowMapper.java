package app.signin;

import bt.g_2;
import bt.o_2;

import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import us.a0_2;
import us.h_2;
import us.i_2;
import us.s_2;
import us.y_2;

/**
 * Maps each sign-in event to a flow that runs sign-up and emits the updated state holder.
 */
public final class SignUpFlowMapper implements o_2 {
    private final y_2 signUpTransformer;
    private final a0_2 scheduler;

    public SignUpFlowMapper(y_2 transformer, a0_2 scheduler) {
        Intrinsics.checkNotNullParameter(transformer, "signUpTransformer");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.signUpTransformer = transformer;
        this.scheduler = scheduler;
    }

    public yy.a_2 createFlowable(SignInEvent signInEvent) {
        Intrinsics.checkNotNullParameter(signInEvent, "postSignInEvent");
        return h_2.l((signUpEmitter) -> runSignUpFlow(signInEvent, this, signUpEmitter), us.a_2.DROP);
    }

    private static final void runSignUpFlow(SignInEvent signInEvent, SignUpFlowMapper signUpFlowMapper, i_2 signUpEmitter) {
        Intrinsics.checkNotNullParameter(signInEvent, "$postSignInEvent");
        Intrinsics.checkNotNullParameter(signUpFlowMapper, "this$0");
        Intrinsics.checkNotNullParameter(signUpEmitter, "e");
        // One holder per event is shared by the success and error handlers, so both emit the same
        // object.
        SignInStateHolder stateHolder = new SignInStateHolder(signInEvent);
        LoginRadiusUltimateUserProfile profile = (LoginRadiusUltimateUserProfile) signInEvent.account.getProfile();
        // The request carries the primary email ("" when none) and the profile names. The event's
        // account and profile must be non-null.
        SignUpEvent signUpEvent = new SignUpEvent(EmailExtractor.instance.getPrimaryEmail(profile.Email), profile.FirstName, profile.LastName, false);
        // The sign-up transformer is applied to a single event, and subscription moves onto the
        // injected scheduler.
        s_2 signUpFlow = s_2.just(signUpEvent).compose(signUpFlowMapper.signUpTransformer).subscribeOn(signUpFlowMapper.scheduler);
        final Function1 onSuccess = new SignUpSuccessHandler(stateHolder, signUpEmitter);
        g_2 successConsumer = (value) -> invokeCallback(onSuccess, value);
        final Function1 onError = new SignUpErrorHandler(stateHolder, signUpEmitter);
        // Sign-up errors do not reach the outer flow as errors. The error handler emits the holder
        // with code 4 instead.
        signUpFlow.subscribe(successConsumer, (value) -> invokeErrorCallback(onError, value));
    }

    /**
     * Adapts a Kotlin Function1 to the consumer interface. The Unit result is dropped.
     */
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
