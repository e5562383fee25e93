/*
 * Forwards a Throwable to an ObservableEmitter as onError, but only while the emitter is not
 * disposed, so an error arriving after the downstream has gone away is not sent into it.
 */
package app.profile;

import kotlin.jvm.functions.Function1;

import io.reactivex.ObservableEmitter;

import kotlin.Unit;

final class EmitErrorAction implements Function1 {
    final ObservableEmitter emitter;

    EmitErrorAction(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        if (!emitter.isDisposed()) {
            emitter.onError(it);
        }
    }
}
