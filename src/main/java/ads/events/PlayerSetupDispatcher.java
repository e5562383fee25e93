package ads.events;

import android.os.Handler;

import app.event.Listener;
import app.event.PlayerEvent;
import app.event.PositionEvent;
import app.event.WarningEvent;

import listener.ReadyListener;
import listener.SetupErrorListener;

import eventtype.SetupEvent;

import playback.events.PlayerConfigEvent;
import playback.events.PlayerConfigListener;

import java.util.Set;

/**
 * A dispatcher for all kind of events posted by {@link SetupEvent}.
 * Posted events are delivered through the given {@link Handler} to every {@link Listener}
 * registered for that kind of event.
 */
public final class PlayerSetupDispatcher extends BaseDispatcher {


    /**
     * Deliveries run on the given handler's thread.
     */
    public PlayerSetupDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Each case casts to one event class. Posting READY with anything but a PositionEvent throws
     * ClassCastException on the handler's thread, not at post.
     */
    @Override
    final void dispatch(Enum eventType, Set listeners, PlayerEvent event) {
        switch (((SetupEvent) eventType)) {
            case SETUP:
                for (Object listener : listeners) {
                    ((PlayerConfigListener) listener).onPlayerConfig((PlayerConfigEvent) event);
                }
                break;
            case READY:
                for (Object listener : listeners) {
                    ((ReadyListener) listener).onReady((PositionEvent) event);
                }
                break;
            case SETUP_ERROR:
                for (Object listener : listeners) {
                    ((SetupErrorListener) listener).onSetupError((WarningEvent) event);
                }
                break;
        }
    }
}
