/*
 * Delivers seek and time events through FilteredDispatcher, which receives the handler, the
 * playlist and ad dispatchers and an empty SeekEventType array, with dispatchNow as the hook
 * overridden here. SEEK goes to onSeek as a BufferRangeEvent, SEEKED goes to onSeeked as a
 * TimeEvent, and TIME goes to onTime as a SeekRangeEvent, each to every listener in the set's
 * order.
 */
package ads.events;

import android.os.Handler;

import app.event.BufferRangeEvent;
import app.event.PlayerEvent;
import app.event.SeekRangeEvent;
import app.event.TimeEvent;

import listener.SeekListener;
import listener.SeekedListener;
import listener.TimeListener;

import types.SeekEventType;

import java.util.Set;

public final class SeekEventDispatcher extends FilteredDispatcher {
    public SeekEventDispatcher(Handler handler, PlaylistEventDispatcher playlistDispatcher, AdEventDispatcher adDispatcher) {
        // The zero-length array places no seek type in the superclass's type list, unlike the
        // ERROR and WARNING pair passed by PlaybackEventDispatcher.
        super(handler, playlistDispatcher, adDispatcher, new SeekEventType[0]);
    }

    @Override
    @SuppressWarnings("unchecked")
    final void dispatchNow(Enum type, Set listeners, PlayerEvent event) {
        switch ((SeekEventType) type) {
            case SEEK:
                BufferRangeEvent seekEvent = (BufferRangeEvent) event;
                for (Object listener : listeners) {
                    ((SeekListener) listener).onSeek(seekEvent);
                }
                break;
            case SEEKED:
                TimeEvent seekedEvent = (TimeEvent) event;
                for (Object listener : listeners) {
                    ((SeekedListener) listener).onSeeked(seekedEvent);
                }
                break;
            case TIME:
                SeekRangeEvent timeEvent = (SeekRangeEvent) event;
                for (Object listener : listeners) {
                    ((TimeListener) listener).onTime(timeEvent);
                }
                break;
        }
    }
}
