package ads.events;

import android.os.Handler;

import ads.model.AdSystem;

import app.event.AdBreakItemEvent;
import app.event.AdItemEvent;
import app.event.PlayerEvent;
import app.event.PlaylistItemSelectedEvent;

import listener.ActivityLifecycleListener;
import listener.AdEventListener;
import listener.PlaylistItemListener;

import eventtype.AdEvent;
import eventtype.PlaylistEventType;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Base implementation of an events dispatcher that processes a client specified list of allowed events.
 * Events that are not in that list are dropped from the delivery while an IMA DAI ad break is active.
 * The types of events that are allowed have to be provided as an array to the constructor.
 */
public abstract class FilteredDispatcher extends BaseDispatcher implements AdEventListener, ActivityLifecycleListener, PlaylistItemListener {

    /**
     * Compared with equals, so entries must be the same enum constants that get posted.
     */
    private List allowedEvents;
    private boolean daiActive;

    public FilteredDispatcher(
            Handler handler,
            ExploreCorrelatorProvider playlistProvider,
            AdEventDispatcher adDispatcher,
            Enum[] allowedAdEvents
    ) {
        super(handler);
        allowedEvents = Arrays.asList(allowedAdEvents);

        playlistProvider.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        adDispatcher.addListener(AdEvent.AD_BREAK_START, this);
        adDispatcher.addListener(AdEvent.AD_BREAK_END, this);
    }

    @Override
    final void dispatch(Enum eventType, Set listeners, PlayerEvent event) {
        // Tested when the handler delivers, not when the event is posted, so the break state at
        // delivery decides.
        boolean contains = allowedEvents.contains(eventType);

        if (daiActive && !contains) {
            return;
        }

        dispatchNow(eventType, listeners, event);
    }

    abstract void dispatchNow(Enum eventType, Set listeners, PlayerEvent event);

    @Override
    public void onAdBreakStart(AdBreakItemEvent event) {
        // A break from any other ad system clears the flag, so filtering applies only to IMA DAI
        // breaks.
        daiActive = event.getAdItem() == AdSystem.IMA_DAI;
    }

    @Override
    public void onPlaylistItemSelected(PlaylistItemSelectedEvent event) {
        // A new playlist item ends filtering even if no AD_BREAK_END arrived.
        daiActive = false;
    }

    @Override
    public void onAdBreakEnd(AdItemEvent event) {
        daiActive = false;
    }
}
