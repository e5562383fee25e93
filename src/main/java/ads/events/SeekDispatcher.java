package ads.events;

import android.os.Handler;

import app.event.Listener;
import app.event.PlayerEvent;

import playback.events.PlayerEventType;
import playback.SeekRangeEvent;
import playback.events.SeekRangeListener;

import java.util.Set;

/**
 * A dispatcher for all kind of events posted by {@link PlayerEventType}.
 * Posted events are delivered through the given {@link Handler} to every {@link Listener}
 * registered for that kind of event.
 */
public final class SeekDispatcher extends BaseDispatcher {

    public SeekDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * SEEK_RANGE listeners must be SeekRangeListeners, and the event a SeekRangeEvent, or the cast
     * throws during delivery.
     */
    @Override
    final void dispatch(Enum eventType, Set listeners, PlayerEvent event) {
        switch (((PlayerEventType) eventType)) {
            case PLAYLIST_ITEM_TRANSITION:
                for (Object listener : listeners) {

                }
                break;
            case SEEK_RANGE:
                for (Object listener : listeners) {
                    ((SeekRangeListener) listener).onSeekRange((SeekRangeEvent) event);
                }
                break;
        }
    }
}
