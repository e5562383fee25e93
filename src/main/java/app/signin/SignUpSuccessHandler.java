/*
 * Success callback for the sign-up flow. It copies the custom object id and the sync status into
 * the shared state holder, stores the id as the account's client id, and then emits the holder.
 */
package app.signin;

import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.FlowableEmitter;

final class SignUpSuccessHandler extends Lambda implements Function1 {
    final SignInStateHolder holder;
    final FlowableEmitter emitter;

    SignUpSuccessHandler(SignInStateHolder signInStateHolder, FlowableEmitter signUpEmitter) {
        super(1);
        this.holder = signInStateHolder;
        this.emitter = signUpEmitter;
    }

    public final void handleSignUp(SignUpEvent signUpEvent) {
        // The same id goes into the holder and into the account's custom object. setClientId
        // stores nothing when the account has no custom object, and it throws on a null id before
        // the holder is emitted.
        this.holder.setProvider(signUpEvent.getCustomObjectId());
        this.holder.setCode(signUpEvent.getSyncStatus());
        LoginRadiusAccount account = this.holder.getSignInEvent().account;
        Intrinsics.checkNotNullExpressionValue(account, "event.signInEvent.account");
        AccountExtensions.setClientId(account, signUpEvent.getCustomObjectId());
        this.emitter.onNext(this.holder);
    }

    @Override
    public Object invoke(Object obj) {
        handleSignUp((SignUpEvent) obj);
        return Unit.INSTANCE;
    }
}
