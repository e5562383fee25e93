/*
 * Delivers volume events: MUTE casts the event to StateEvent and calls onMute, and VOLUME casts it
 * to CountEvent and calls onVolume. Each case calls every listener in the set's iteration order,
 * and types without a case are ignored.
 */
package ads.events;

import android.os.Handler;

import app.event.CountEvent;
import app.event.PlayerEvent;
import app.event.StateEvent;

import listener.MuteListener;
import listener.VolumeListener;

import types.VolumeEventType;

import java.util.Set;

public final class VolumeEventDispatcher extends BaseDispatcher {
    public VolumeEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    @SuppressWarnings("unchecked")
    final void dispatch(Enum type, Set listeners, PlayerEvent event) {
        // A wrong event class fails at the cast, before the first listener is called.
        switch ((VolumeEventType) type) {
            case MUTE:
                StateEvent muteEvent = (StateEvent) event;
                for (Object listener : listeners) {
                    ((MuteListener) listener).onMute(muteEvent);
                }
                break;
            case VOLUME:
                CountEvent volumeEvent = (CountEvent) event;
                for (Object listener : listeners) {
                    ((VolumeListener) listener).onVolume(volumeEvent);
                }
                break;
        }
    }
}
