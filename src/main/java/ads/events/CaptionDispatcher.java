/*
 * Delivers caption events queued by BaseDispatcher.post. dispatch runs on the handler's thread,
 * switches on the CaptionEvent constant, and hands each registered listener the event cast to that
 * constant's class.
 */
package ads.events;

import android.os.Handler;

import androidx.appcompat.app.a0_2;

import app.event.IndexEvent;
import app.event.Listener;
import app.event.PlayerEvent;
import event.PlaylistEvent;
import app.event.TracksEvent;

import listener.CaptionsChangedListener;
import listener.CaptionsListListener;

import eventtype.CaptionEvent;

import java.util.Iterator;
import java.util.Set;

/**
 * A dispatcher for all kind of events posted by {@link CaptionEvent}.
 * Posted events are delivered through the given {@link Handler} to every {@link Listener}
 * registered for that kind of event.
 */
public final class CaptionDispatcher extends BaseDispatcher {

    /**
     * Delivery happens later on this handler's thread, not inside post.
     */
    public CaptionDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatch(Enum eventType, Set listeners, PlayerEvent event) {
        // A type from any other enum fails this cast with ClassCastException, and constants with
        // no case here are dropped.
        switch (((CaptionEvent) eventType)) {
            case CAPTION_TEXT: {
                PlaylistEvent captionTextEvent = (PlaylistEvent) event;
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    a0_2.a((Listener) iterator.next());
                    throw null;
                }
                break;
            }
            // CaptionsListListener receives the event as a TracksEvent, in the set's insertion
            // order.
            case CAPTIONS_LIST:
                for (Object listener : listeners) {
                    ((CaptionsListListener) listener).onCaptionsList((TracksEvent) event);
                }
                break;
            // CaptionsChangedListener receives an IndexEvent. If one listener throws, the
            // listeners after it are not called.
            case CAPTIONS_CHANGED:
                for (Object listener : listeners) {
                    ((CaptionsChangedListener) listener).onCaptionsChanged((IndexEvent) event);
                }
                break;
        }
    }
}
