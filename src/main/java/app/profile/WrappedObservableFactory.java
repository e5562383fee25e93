/*
 * An ObservableActionFactory whose stream factory is the Function passed in, so any
 * model-to-Observable function can take part in a batch.
 */
package app.profile;

import io.reactivex.functions.Function;

public final class WrappedObservableFactory extends ObservableActionFactory {
    private final Function factory;

    public WrappedObservableFactory(Function factory) {
        super();
        this.factory = factory;
    }

    @Override
    protected Function observableFactory() {
        return factory;
    }
}
