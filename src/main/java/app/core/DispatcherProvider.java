/*
 * Holds two coroutine dispatchers that are fetched once when the instance is built and then
 * returned unchanged by the getters, so all callers of one instance share the same dispatcher
 * objects.
 */
package app.core;

import kx.a1_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherProvider {
    private final CoroutineDispatcher ioDispatcher = a1_2.b();
    private final CoroutineDispatcher defaultDispatcher = a1_2.c();

    public final CoroutineDispatcher getIoDispatcher() {
        return this.ioDispatcher;
    }

    public final CoroutineDispatcher getDefaultDispatcher() {
        return this.defaultDispatcher;
    }
}
