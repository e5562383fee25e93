/*
 * Routes LEVELS, LEVELS_CHANGED and VISUAL_QUALITY events to their listener interfaces in
 * BaseDispatcher's dispatch hook, and the handler goes straight to the superclass. Each case casts
 * the event once, to ListIndexEvent, IndexEvent2 or QualityChangedEvent respectively, then calls
 * the callback on every listener in the set's iteration order; a type with no case does nothing.
 */
package ads.events;

import android.os.Handler;

import app.event.IndexEvent2;
import app.event.ListIndexEvent;
import app.event.PlayerEvent;
import app.event.QualityChangedEvent;

import listener.LevelsChangedListener;
import listener.LevelsListener;
import listener.VisualQualityListener;

import types.LevelsEventType;

import java.util.Set;

public final class LevelsEventDispatcher extends BaseDispatcher {
    public LevelsEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    @SuppressWarnings("unchecked")
    final void dispatch(Enum type, Set listeners, PlayerEvent event) {
        // If a listener does not implement the case's interface, the cast throws partway through
        // the loop, and listeners already visited have been notified.
        switch ((LevelsEventType) type) {
            case LEVELS:
                ListIndexEvent levelsEvent = (ListIndexEvent) event;
                for (Object listener : listeners) {
                    ((LevelsListener) listener).onLevels(levelsEvent);
                }
                break;
            case LEVELS_CHANGED:
                IndexEvent2 levelsChangedEvent = (IndexEvent2) event;
                for (Object listener : listeners) {
                    ((LevelsChangedListener) listener).onLevelsChanged(levelsChangedEvent);
                }
                break;
            case VISUAL_QUALITY:
                QualityChangedEvent qualityEvent = (QualityChangedEvent) event;
                for (Object listener : listeners) {
                    ((VisualQualityListener) listener).onVisualQuality(qualityEvent);
                }
                break;
        }
    }
}
