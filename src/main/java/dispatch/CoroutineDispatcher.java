/*
 * Lets Java code hand a Runnable to a kotlinx dispatcher. The no-argument constructor chooses
 * Dispatchers.Default.
 */
package dispatch;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** Runs work off the main thread on the coroutines' default dispatcher. */
public class CoroutineDispatcher {
    private final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public CoroutineDispatcher() {
        this(Dispatchers.getDefault());
    }

    public CoroutineDispatcher(kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void dispatch(Runnable block) {
        // The dispatcher's dispatch call needs a context, so the empty one is passed. The block
        // runs wherever the wrapped dispatcher schedules it.
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, block);
    }
}
