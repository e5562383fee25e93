package app.observable;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Observable that lets a subclass set up the observer first and then sends it one created value.
 */
public abstract class ValueObservable extends Observable {

    protected abstract void onSubscribe(Observer observer);

    protected abstract Object createValue();

    @Override
    protected final void subscribeActual(Observer observer) {
        // onSubscribe runs before the single onNext, so the observer is set up first; no
        // onComplete is sent here.
        onSubscribe(observer);
        // at the end send the value
        observer.onNext(createValue());
    }
}
