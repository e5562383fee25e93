package ads.events;

import android.os.Handler;

import app.event.FullscreenEvent;
import app.event.Listener;
import app.event.PlayerEvent;

import listener.CastListener;

import eventtype.CastEvent;

import java.util.Set;

/**
 * A dispatcher for all kind of events posted by {@link CastEvent}.
 * Posted events are delivered through the given {@link Handler} to every {@link Listener}
 * registered for that kind of event.
 */
public final class CastDispatcher extends BaseDispatcher {
    public CastDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * The posted event must be a FullscreenEvent, since each CastListener receives it through that
     * cast.
     */
    @Override
    final void dispatch(Enum eventType, Set listeners, PlayerEvent event) {
        switch (((CastEvent) eventType)) {
            case CAST:
                for (Object listener : listeners) {
                    ((CastListener) listener).onCast((FullscreenEvent) event);
                }
                break;
        }
    }
}
