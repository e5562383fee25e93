/*
 * Delivers ad and before-play events to their listeners. BaseDispatcher.post looks up the set
 * registered under the event type's ordinal. If that set is non-empty, post queues a task on the
 * handler, and that task later calls dispatch here on the handler's thread. dispatch switches on
 * the AdEvent constant, casts each listener to the interface for that constant, and passes the
 * event cast to its concrete class. addListener checks listeners only against the constant's
 * getListenerType, so each cast below holds only if that type agrees with the interface used in
 * the case.
 */
package ads.events;

import android.os.Handler;

import androidx.appcompat.app.a0_2;

import app.event.AdBreakEvent;
import app.event.AdBreakEvent2;
import app.event.AdBreakItemEvent;
import app.event.AdErrorEvent;
import app.event.AdItemEvent;
import app.event.AdPlaybackEvent;
import app.event.AdScheduleEvent;
import app.event.AdTagEvent;
import app.event.BandwidthEvent;
import app.event.CaptionTrackEvent;
import app.event.ControlsChangedEvent;
import app.event.IdleEvent;
import app.event.InteractionEvent;
import app.event.LevelsEvent;
import app.event.Listener;
import app.event.MediaTitleEvent;
import app.event.MediaTrackEvent;
import event.MetadataEvent;
import app.event.PlayerEvent;
import app.event.PlayerSetupEvent;
import event.PlaylistItemEvent;
import app.event.PlaylistLoadEvent2;
import app.event.TrackInfoEvent;
import app.event.VideoSizeEvent;

import listener.ActivityLifecycleListener;
import listener.AdBreakListener;
import listener.AdClickListener;
import listener.AdCompleteListener;
import listener.AdErrorListener;
import listener.AdEventListener;
import listener.AdPauseListener;
import listener.AdPlayListener;
import listener.AdPodListener;
import listener.AdRequestListener;
import listener.AdSkippedListener;
import listener.AdTimeListener;
import listener.AdWarningListener;
import listener.BeforePlayListener;

import eventtype.AdEvent;

import java.util.Iterator;
import java.util.Set;

/**
 * A dispatcher for all kind of events posted by {@link AdEvent}.
 * Posted events are delivered through the given {@link Handler} to every {@link Listener}
 * registered for that kind of event.
 */
public final class AdEventDispatcher extends BaseDispatcher {

    /**
     * The handler decides which thread dispatch runs on. post only enqueues work, so delivery
     * happens after post has returned.
     */
    public AdEventDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Reached from the task that post queues, with the live CopyOnWriteArraySet for this type.
     * Iteration works on a snapshot, so listeners added or removed during delivery do not change
     * the loop in progress.
     */
    @Override
    final void dispatch(Enum eventType, Set listeners, PlayerEvent event) {
        // If a constant of another enum reaches this dispatcher, the cast to AdEvent throws
        // ClassCastException. Constants with no case below are dropped without delivery.
        switch (((AdEvent) eventType)) {
            // Each listener is treated as an AdRequestListener and gets the event as a
            // ControlsChangedEvent. An event of another class fails the cast on the first
            // listener, and no listener is called.
            case AD_REQUEST:
                for (Object listener : listeners) {
                    ((AdRequestListener) listener).onAdRequest((ControlsChangedEvent) event);
                }
                break;
            case AD_LOADED: {
                MediaTrackEvent loadedEvent = (MediaTrackEvent) event;
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    a0_2.a((Listener) iterator.next());
                    throw null;
                }
                break;
            }
            case AD_LOADED_XML: {
                AdPlaybackEvent loadedXmlEvent = (AdPlaybackEvent) event;
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    a0_2.a((Listener) iterator.next());
                    throw null;
                }
                break;
            }
            // Listeners for this type must be AdBreakListener instances, and the event is handed
            // over as a PlaylistItemEvent.
            case AD_IMPRESSION:
                for (Object listener : listeners) {
                    ((AdBreakListener) listener).onAdImpression((PlaylistItemEvent) event);
                }
                break;

            // Example: with listeners A then B registered, A.onAdTime runs before B.onAdTime with
            // the same BandwidthEvent, because CopyOnWriteArraySet keeps insertion order. An
            // exception thrown by A skips B.
            case AD_TIME:
                for (Object listener : listeners) {
                    ((AdTimeListener) listener).onAdTime((BandwidthEvent) event);
                }
                break;
            // FilteredDispatcher registers itself for this type, so its onAdBreakStart here is
            // what turns its event filtering on for IMA_DAI breaks.
            case AD_BREAK_START:
                for (Object listener : listeners) {
                    ((ActivityLifecycleListener) listener).onAdBreakStart((AdBreakItemEvent) event);
                }
                break;
            // FilteredDispatcher also receives this through onAdBreakEnd, which clears its
            // filtering flag.
            case AD_BREAK_END:
                for (Object listener : listeners) {
                    ((AdEventListener) listener).onAdBreakEnd((AdItemEvent) event);
                }
                break;
            case AD_BREAK_IGNORED: {
                AdBreakEvent ignoredEvent = (AdBreakEvent) event;
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    a0_2.a((Listener) iterator.next());
                    throw null;
                }
                break;
            }
            // AdPodListener receives the event cast as PlaylistLoadEvent2.
            case AD_META:
                for (Object listener : listeners) {
                    ((AdPodListener) listener).onAdMeta((PlaylistLoadEvent2) event);
                }
                break;
            // Click events reach AdClickListener as AdErrorEvent instances.
            case AD_CLICK:
                for (Object listener : listeners) {
                    ((AdClickListener) listener).onAdClick((AdErrorEvent) event);
                }
                break;
            case AD_STARTED: {
                MediaTitleEvent startedEvent = (MediaTitleEvent) event;
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    a0_2.a((Listener) iterator.next());
                    throw null;
                }
                break;
            }
            // AdCompleteListener gets the event cast to AdTagEvent.
            case AD_COMPLETE:
                for (Object listener : listeners) {
                    ((AdCompleteListener) listener).onAdComplete((AdTagEvent) event);
                }
                break;
            // AdPauseListener gets the event cast to InteractionEvent.
            case AD_PAUSE:
                for (Object listener : listeners) {
                    ((AdPauseListener) listener).onAdPause((InteractionEvent) event);
                }
                break;
            // AdPlayListener gets the event cast to AdBreakEvent2.
            case AD_PLAY:
                for (Object listener : listeners) {
                    ((AdPlayListener) listener).onAdPlay((AdBreakEvent2) event);
                }
                break;
            // AdSkippedListener gets the event cast to CaptionTrackEvent.
            case AD_SKIPPED:
                for (Object listener : listeners) {
                    ((AdSkippedListener) listener).onAdSkipped((CaptionTrackEvent) event);
                }
                break;
            // Errors go to AdErrorListener as a TrackInfoEvent. A listener that throws stops
            // delivery to the rest of the set for this post.
            case AD_ERROR:
                for (Object listener : listeners) {
                    ((AdErrorListener) listener).onAdError((TrackInfoEvent) event);
                }
                break;
            // Warnings go to AdWarningListener as a VideoSizeEvent.
            case AD_WARNING:
                for (Object listener : listeners) {
                    ((AdWarningListener) listener).onAdWarning((VideoSizeEvent) event);
                }
                break;
            case AD_VIEWABLE_IMPRESSION: {
                AdScheduleEvent viewableEvent = (AdScheduleEvent) event;
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    a0_2.a((Listener) iterator.next());
                    throw null;
                }
                break;
            }
            case AD_SCHEDULE: {
                LevelsEvent scheduleEvent = (LevelsEvent) event;
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    a0_2.a((Listener) iterator.next());
                    throw null;
                }
                break;
            }
            case AD_COMPANIONS: {
                MetadataEvent companionsEvent = (MetadataEvent) event;
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    a0_2.a((Listener) iterator.next());
                    throw null;
                }
                break;
            }

            // BEFORE_PLAY is handled by this dispatcher along with the ad types, and
            // BeforePlayListener receives it as a PlayerSetupEvent.
            case BEFORE_PLAY:
                for (Object listener : listeners) {
                    ((BeforePlayListener) listener).onBeforePlay((PlayerSetupEvent) event);
                }
                break;
            case BEFORE_COMPLETE: {
                IdleEvent beforeCompleteEvent = (IdleEvent) event;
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
