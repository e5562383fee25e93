/*
 * Handles the OPEN, CLOSE and PLAY item event types in BaseDispatcher's dispatch hook. Each case
 * casts the event to its class and then looks only at the first listener. With an empty set the
 * case simply breaks. Otherwise that listener is passed to a0_2.a and a NullPointerException is
 * thrown, so no later listener in the set is reached.
 */
package ads.events;

import android.os.Handler;

import androidx.appcompat.app.a0_2;

import app.event.Listener;
import app.event.MessageEvent;
import app.event.PlayerEvent;
import app.event.PlaylistItemEvent2;
import app.event.TimedMetadataEvent;

import types.ItemEventType;

import java.util.Iterator;
import java.util.Set;

public final class SourceEventDispatcher extends BaseDispatcher {
    public SourceEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    @SuppressWarnings("unchecked")
    final void dispatch(Enum type, Set listeners, PlayerEvent event) {
        switch ((ItemEventType) type) {
            case OPEN: {
                // The cast comes before the emptiness check, so an event of the wrong class throws
                // ClassCastException even when no listener is registered.
                TimedMetadataEvent openEvent = (TimedMetadataEvent) event;
                Iterator iterator = listeners.iterator();
                // A registered listener here ends in an exception.
                if (iterator.hasNext()) {
                    a0_2.a((Listener) iterator.next());
                    throw null;
                }
                break;
            }
            case CLOSE: {
                MessageEvent closeEvent = (MessageEvent) event;
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    a0_2.a((Listener) iterator.next());
                    throw null;
                }
                break;
            }
            case PLAY: {
                PlaylistItemEvent2 playEvent = (PlaylistItemEvent2) event;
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
