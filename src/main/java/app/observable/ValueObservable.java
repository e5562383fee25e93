package app.observable;

import us.s_2;
import us.z_2;

/**
 * Observable that lets a subclass set up the observer first and then sends it one created value.
 */
public abstract class ValueObservable extends s_2 {

    protected abstract void onSubscribe(z_2 observer);

    protected abstract Object createValue();

    @Override
    protected final void subscribeActual(z_2 observer) {
        // onSubscribe runs before the single onNext, so the observer is set up first; no
        // onComplete is sent here.
        onSubscribe(observer);
        // at the end send the value
        observer.onNext(createValue());
    }
}
