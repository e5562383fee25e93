package ads.events;

import android.os.Handler;

import androidx.appcompat.app.a0_2;

import app.event.Listener;
import app.event.PlayerEvent;
import app.event.PlaylistLoadEvent;
import app.event.ReadyEvent;

import eventtype.OpenCloseEventType;

import java.util.Iterator;
import java.util.Set;

/**
 * A dispatcher for all kind of events posted by {@link OpenCloseEventType}.
 * Posted events are delivered through the given {@link Handler} to every {@link Listener}
 * registered for that kind of event.
 */
public final class SourceDispatcher extends BaseDispatcher {
    /**
     * Deliveries run on the given handler's thread.
     */
    public SourceDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Each case casts the event before looking at listeners. A wrong event class throws even if
     * the set has emptied since posting.
     */
    @Override
    final void dispatch(Enum eventType, Set listeners, PlayerEvent event) {
        switch (((OpenCloseEventType) eventType)) {
            case OPEN: {
                ReadyEvent openEvent = (ReadyEvent) event;
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    a0_2.a((Listener) iterator.next());
                    throw null;
                }
                break;
            }
            case CLOSE: {
                PlaylistLoadEvent closeEvent = (PlaylistLoadEvent) event;
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    a0_2.a((Listener) iterator.next());
                    throw null;
                }
                break;
            }
        }
    }
}
