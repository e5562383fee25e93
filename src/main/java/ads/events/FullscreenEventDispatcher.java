/*
 * Delivers fullscreen events: the single FULLSCREEN case casts the event to MuteEvent and calls
 * onFullscreen on each listener in the set's iteration order, and any other type is ignored.
 */
package ads.events;

import android.os.Handler;

import app.event.MuteEvent;
import app.event.PlayerEvent;

import listener.FullscreenListener;

import types.FullscreenEventType;

import java.util.Set;

public final class FullscreenEventDispatcher extends BaseDispatcher {
    public FullscreenEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    @SuppressWarnings("unchecked")
    final void dispatch(Enum type, Set listeners, PlayerEvent event) {
        switch ((FullscreenEventType) type) {
            case FULLSCREEN:
                // The cast runs before the loop, so an event of the wrong class fails before any
                // listener is called.
                MuteEvent fullscreenEvent = (MuteEvent) event;
                for (Object listener : listeners) {
                    ((FullscreenListener) listener).onFullscreen(fullscreenEvent);
                }
                break;
        }
    }
}
