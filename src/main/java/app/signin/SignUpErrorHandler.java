/*
 * Error callback for the sign-up flow that does not fail the stream. It sets code 4 on the shared
 * state holder and emits that holder as an ordinary value, so downstream still gets a result. The
 * throwable itself is discarded.
 */
package app.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.FlowableEmitter;

final class SignUpErrorHandler extends Lambda implements Function1 {
    final SignInStateHolder holder;
    final FlowableEmitter emitter;

    SignUpErrorHandler(SignInStateHolder signInStateHolder, FlowableEmitter signUpEmitter) {
        super(1);
        this.holder = signInStateHolder;
        this.emitter = signUpEmitter;
    }

    @Override
    public Object invoke(Object obj) {
        this.invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        this.holder.setCode(4);
        this.emitter.onNext(this.holder);
    }
}
