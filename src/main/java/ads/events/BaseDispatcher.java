package ads.events;

import android.os.Handler;

import app.event.Listener;
import app.event.PlayerEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import eventtype.ListenerTypeProvider;

/**
 * The events dispatcher keeps the listeners registered for each event type and checks that
 * every listener implements the interface its event type requires.
 * <p>
 * Posted events are handed to the given {@link Handler}, which passes them on to
 * {@link #dispatch} together with the listeners registered for that event type.
 */
public abstract class BaseDispatcher implements ListenerRegistry {
    private final Handler handler;
    /**
     * Keyed by enum ordinal only, so one dispatcher must serve a single enum type. Two types with
     * equal ordinals would share a set.
     */
    private final Map listeners = new HashMap<>();

    public BaseDispatcher(Handler handler) {
        this.handler = handler;
    }

    /**
     * Creates the set of listeners for the given event type index if there is none yet.
     *
     * @param indexEventType that the set has to be initialized for.
     */
    private void ensureListeners(int indexEventType) {
        if (listeners.get(indexEventType) == null) {
            listeners.put(indexEventType, new CopyOnWriteArraySet<>());
        }
    }

    private void deliver(Enum eventType, Set listeners, PlayerEvent event) {
        dispatch(eventType, listeners, event);
    }

    /**
     * The event type must implement ListenerTypeProvider, or this cast throws. A listener of the
     * wrong interface fails here at registration rather than during delivery.
     */
    private static void checkListenerType(Enum eventType, Listener listener) {
        Class<?> listenerClass = ((ListenerTypeProvider) eventType).getListenerType();
        if (!listenerClass.isInstance(listener)) {
            throw new RuntimeException(
                    listener.getClass().getSimpleName() +
                            " must implement the " + listenerClass.getSimpleName() + " interface!");
        }
    }

    @Override
    final public boolean addListener(Enum eventType, Listener listener) {
        checkListenerType(eventType, listener);
        final int index = eventType.ordinal();
        ensureListeners(index);
        //noinspection ConstantConditions
        return ((CopyOnWriteArraySet) listeners.get(index)).add(listener);
    }

    /**
     * Creates an empty set when none exists, so removing from an unused type returns false.
     */
    @Override
    final public boolean removeListener(Enum eventType, Listener listener) {
        checkListenerType(eventType, listener);
        final int indexOfEvent = eventType.ordinal();
        ensureListeners(indexOfEvent);
        //noinspection ConstantConditions
        return ((CopyOnWriteArraySet) listeners.get(indexOfEvent)).remove(listener);
    }

    /**
     * The set is captured now but read on the handler's thread, so listeners added before delivery
     * also get the event. With none registered at posting, the event is dropped.
     */
    final public void post(Enum eventType, PlayerEvent event) {
        Set setOfListeners = (Set) listeners.get(eventType.ordinal());

        if (setOfListeners == null || setOfListeners.size() == 0) {
            return;
        }

        handler.post(() -> deliver(eventType, setOfListeners, event));
    }

    /**
     * Every kind of event to be posted to the listeners will implement this method.
     * Implementations cast the event into the type expected by the listeners.
     *
     * @param eventType      event type
     * @param eventListeners listeners that listen for this events
     * @param event          instance of event to be dispatched.
     */
    abstract void dispatch(Enum eventType, Set eventListeners, PlayerEvent event);
}
