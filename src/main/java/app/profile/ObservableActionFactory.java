package app.profile;

import bt.o_2;

import ku.l_2;

import us.s_2;

public abstract class ObservableActionFactory implements o_2 {

    @Override
    public ThrowingAction apply(Object model) {
        // observableFactory().apply(model) runs only when run is called, and every value it emits
        // is replaced with a placeholder.
        return new ThrowingAction() {
            @Override
            public s_2 run() throws IllegalAccessException {
                s_2 observable = (s_2) observableFactory().apply(model);
                l_2 emptyResult = EmptyResultMapper.INSTANCE;
                return observable.map(o -> emptyResult.invoke(o));
            }
        };
    }

    protected abstract o_2 observableFactory();
}
