package app.core;

import kx.a1_2;
import kx.i0_2;

public final class DispatcherProvider {
    /**
     * Both values are read once when this object is built. Each getter returns that same instance
     * for the object's lifetime.
     */
    private final i0_2 ioDispatcher = a1_2.b();
    private final i0_2 defaultDispatcher = a1_2.c();

    public final i0_2 getIoDispatcher() {
        return this.ioDispatcher;
    }

    public final i0_2 getDefaultDispatcher() {
        return this.defaultDispatcher;
    }
}
