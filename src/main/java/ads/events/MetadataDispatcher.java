package ads.events;

import android.os.Handler;

import androidx.appcompat.app.a0_2;

import app.event.ConfigEvent;
import app.event.Listener;
import app.event.MetadataEvent2;
import app.event.PlayerEvent;

import listener.MetadataListener;

import eventtype.MetadataEventType;

import java.util.Iterator;
import java.util.Set;

/**
 * A dispatcher for all kind of events posted by {@link MetadataEventType}.
 * Posted events are delivered through the given {@link Handler} to every {@link Listener}
 * registered for that kind of event.
 */
public final class MetadataDispatcher extends FilteredDispatcher {
    public MetadataDispatcher(
        Handler handler,
        ExploreCorrelatorProvider playlistProvider,
        AdEventDispatcher adDispatcher
    ) {
        // The allowed list is empty, so during an IMA DAI ad break every metadata event is
        // dropped; outside one, all pass.
        super(handler, playlistProvider, adDispatcher, new MetadataEventType[]{
        });
    }

    @Override
    final void dispatchNow(Enum eventType, Set listeners, PlayerEvent event) {
        switch (((MetadataEventType) eventType)) {
            // META needs a MetadataEvent2; another event class throws ClassCastException on the
            // handler's thread.
            case META:
                for (Object listener : listeners) {
                    ((MetadataListener) listener).onMetadata((MetadataEvent2) event);
                }
                break;
            case METADATA_CUE_PARSED: {
                ConfigEvent cueParsedEvent = (ConfigEvent) event;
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
