package ads.events;

import android.os.Handler;

import app.event.Listener;
import app.event.PlayerEvent;
import app.event.TimeRangeEvent;

import listener.BufferListener;

import eventtype.BufferEvent;

import java.util.Set;

/**
 * A dispatcher for all kind of events posted by {@link BufferEvent}.
 * Posted events are delivered through the given {@link Handler} to every {@link Listener}
 * registered for that kind of event.
 */
public final class BufferDispatcher extends BaseDispatcher {
    public BufferDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Each listener must be a BufferListener and the event a TimeRangeEvent, or the cast throws
     * during delivery.
     */
    @Override
    final void dispatch(Enum eventType, Set listeners, PlayerEvent event) {
        switch (((BufferEvent) eventType)) {
            case BUFFER_CHANGE:
                for (Object listener : listeners) {
                    ((BufferListener) listener).onBufferChange((TimeRangeEvent) event);
                }
                break;
        }
    }
}
