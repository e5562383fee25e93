/*
 * Wraps a model in a ThrowingAction whose stream is created only when run is called, using the
 * subclass's observableFactory. Each emitted value becomes a new Object, so a batch learns only
 * that the stream emitted, not what it emitted.
 */
package app.profile;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

public abstract class ObservableActionFactory implements Function {

    @Override
    public ThrowingAction apply(Object model) {
        return new ThrowingAction() {
            @Override
            public Observable run() throws IllegalAccessException {
                Observable observable = (Observable) observableFactory().apply(model);
                Function1 emptyResult = EmptyResultMapper.INSTANCE;
                return observable.map(o -> emptyResult.invoke(o));
            }
        };
    }

    protected abstract Function observableFactory();
}
