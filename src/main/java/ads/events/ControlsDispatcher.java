/*
 * Delivers control-related events. BaseDispatcher.post queues the work on the handler, and
 * dispatch then switches on the ControlEvent constant, casting listeners to the matching interface
 * and the event to its concrete class.
 */
package ads.events;

import android.os.Handler;

import androidx.appcompat.app.a0_2;

import app.event.Listener;
import app.event.PlayerEvent;
import app.event.ReadyEvent2;
import app.event.ToggleEvent;
import app.event.VisibilityEvent;

import listener.ControlBarVisibilityListener;
import listener.ControlsVisibilityListener;

import eventtype.ControlEvent;

import java.util.Iterator;
import java.util.Set;

/**
 * A dispatcher for all kind of events posted by {@link ControlEvent}.
 * Posted events are delivered through the given {@link Handler} to every {@link Listener}
 * registered for that kind of event.
 */
public final class ControlsDispatcher extends BaseDispatcher {
    /**
     * Every dispatch for this instance runs on the thread of this handler.
     */
    public ControlsDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatch(Enum eventType, Set listeners, PlayerEvent event) {
        // An enum type other than ControlEvent fails this cast.
        switch (((ControlEvent) eventType)) {
            // ControlsVisibilityListener gets the event as a VisibilityEvent.
            case CONTROLS:
                for (Object listener : listeners) {
                    ((ControlsVisibilityListener) listener).onControls((VisibilityEvent) event);
                }
                break;
            // ControlBarVisibilityListener gets the event as a ToggleEvent. Iteration uses a
            // snapshot of the set, so registration changes during delivery do not disturb it.
            case CONTROLBAR_VISIBILITY:
                for (Object listener : listeners) {
                    ((ControlBarVisibilityListener) listener).onControlBarVisibility((ToggleEvent) event);
                }
                break;
            case DISPLAY_CLICK: {
                ReadyEvent2 displayClickEvent = (ReadyEvent2) event;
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
