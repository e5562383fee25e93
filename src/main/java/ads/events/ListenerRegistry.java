package ads.events;

import app.event.Listener;

/**
 * Interface provides a way for the {@link Listener}s to register themselves and unregister back
 * from the events registry they are interested in.
 */
public interface ListenerRegistry {
    /**
     * In BaseDispatcher this returns false when the listener was already registered.
     */
    boolean addListener(Enum eventType, Listener listener);

    boolean removeListener(Enum eventType, Listener listener);

}
