package app.profile;

import bt.o_2;

/**
 * Lets any supplied factory serve as a batch action, and the factory is returned unchanged.
 */
public final class WrappedObservableFactory extends ObservableActionFactory {
    private final o_2 factory;

    public WrappedObservableFactory(o_2 factory) {
        super();
        this.factory = factory;
    }

    @Override
    protected o_2 observableFactory() {
        return factory;
    }
}
