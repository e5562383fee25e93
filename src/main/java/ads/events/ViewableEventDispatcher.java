/*
 * Forwards VIEWABLE events to ViewableListener callbacks, gated by a flag that the
 * ViewabilityListener side sets through setViewable.
 */
package ads.events;

import android.os.Handler;

import app.event.FullscreenEvent2;
import app.event.PlayerEvent;

import listener.ViewableListener;

import app.playback.exo.ViewabilityTracker.ViewabilityListener;

import types.ViewableEventType;

import java.util.Set;

public final class ViewableEventDispatcher extends BaseDispatcher implements ViewabilityListener {
    /**
     * Stays null until setViewable is first called, and while it is null every VIEWABLE event is
     * dropped. After that, an event is passed on only when its getFullscreen() value equals the
     * flag; for example, after setViewable(false) an event reporting true reaches no listener.
     */
    private Boolean viewable = null;

    public ViewableEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    public final void setViewable(boolean viewable) {
        this.viewable = viewable;
    }

    @Override
    @SuppressWarnings("unchecked")
    final void dispatch(Enum type, Set listeners, PlayerEvent event) {
        switch ((ViewableEventType) type) {
            case VIEWABLE:
                final FullscreenEvent2 fullscreenEvent = (FullscreenEvent2) event;
                if (viewable != null && fullscreenEvent.getFullscreen() == viewable) {
                    for (Object listener : listeners) {
                        ((ViewableListener) listener).onViewable(fullscreenEvent);
                    }
                }
                break;
        }
    }
}
