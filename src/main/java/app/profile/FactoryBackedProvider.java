/*
 * Wraps a caller-supplied RxJava Function and returns it from getFactory, the hook that the parent
 * ObservableActionFactory declares. The constructor rejects a null function.
 */
package app.profile;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class FactoryBackedProvider extends ObservableActionFactory {
    private final Function factory;

    public FactoryBackedProvider(Function factory) {
        Intrinsics.checkNotNullParameter(factory,"factory");
        this.factory = factory;
    }

    @Override
    protected Function getFactory() {
        return factory;
    }
}
