package app.profile;

import ku.l_2;

import us.u_2;

import zt.g0_2;

final class EmitErrorAction implements l_2 {
    final u_2 emitter;

    EmitErrorAction(u_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return g0_2.a;
    }

    /**
     * An error that arrives after the emitter is disposed is dropped.
     */
    public final void invoke(Throwable it) {
        if (!emitter.isDisposed()) {
            emitter.onError(it);
        }
    }
}
