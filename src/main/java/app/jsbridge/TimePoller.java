/*
 * pollPosition reschedules itself on the handler, so one call starts a loop that runs until its
 * callback is removed or suspended is set. The ad-item handlers stop and resume the loop only for
 * VAST items, onError removes the pending poll without setting suspended, and onPlayerConfig
 * clears suspended without starting a poll.
 */
package app.jsbridge;

import android.os.Handler;

import ads.events.AdEventDispatcher;
import ads.events.PlaybackEventDispatcher;
import ads.events.PlayerSetupDispatcher;
import ads.events.SeekEventDispatcher;
import ads.model.AdSystem;
import app.event.AdBreakItemEvent;
import app.event.AdItemEvent;
import app.event.ErrorEvent;
import app.event.SeekRangeEvent;

import eventtypes.AdEvent;
import eventtypes.PlaybackEventType;
import eventtypes.SeekEventType;
import eventtypes.SetupEvent;

import listeners.ActivityLifecycleListener;
import listeners.AdEventListener;
import listeners.ErrorListener;

import playback.events.PlayerConfigEvent;
import playback.events.PlayerConfigListener;

import media.AdSession;

/**
 * Polls the player position every 50 ms and dispatches it as a time event,
 * paused while a VAST ad break is running.
 */
public final class TimePoller implements PlayerConfigListener, AdEventListener,
        ActivityLifecycleListener, ErrorListener {

    private final SeekEventDispatcher[] listeners;
    private final AdEventDispatcher adEvents;
    private final PlaybackEventDispatcher playerEvents;
    private final PlayerSetupDispatcher setupEvents;
    private final long pollIntervalMs = 50L;

    public final Handler handler;
    public AdSession player;
    private boolean suspended = false;

    /**
     * Kept as one field so removeCallbacks and postDelayed see the same Runnable instance; a new
     * method reference each time would not match the queued one.
     */
    public final Runnable pollRunnable = this::pollPosition;

    public TimePoller(
        Handler handler,
        SeekEventDispatcher[] listeners,
        AdEventDispatcher adEvents,
        PlaybackEventDispatcher playerEvents,
        PlayerSetupDispatcher setupEvents
    ) {
        this.listeners = listeners;
        this.handler = handler;
        this.adEvents = adEvents;
        this.playerEvents = playerEvents;
        this.setupEvents = setupEvents;
        adEvents.addListener(AdEvent.AD_BREAK_START, this);
        adEvents.addListener(AdEvent.AD_BREAK_END, this);
        playerEvents.addListener(PlaybackEventType.ERROR, this);
        setupEvents.addListener(SetupEvent.SETUP, this);
    }

    public final void pollPosition() {
        if (!suspended) {
            // Dropping any queued poll first keeps at most one pending, even when pollPosition is
            // called directly while a loop is already running.
            handler.removeCallbacks(pollRunnable);
            SeekRangeEvent seekRange = null;
            // player must be set before the first poll, since it is dereferenced with no null
            // check.
            AdSession player = this.player;
            if (player.currentSource != null) {
                // Position and duration are divided by 1000, so 12500 and 60000 become 12.5 and
                // 60.0 in the event; with no current source no event is built.
                seekRange = new SeekRangeEvent(player.playerId, player.getPosition() / 1000.0, player.getDuration() / 1000.0);
            }
            if (seekRange != null) {
                for (SeekEventDispatcher dispatcher : listeners) {
                    dispatcher.post(SeekEventType.TIME, seekRange);
                }
            }
            // Rescheduled even when no event was sent, so time events start on their own once a
            // source appears.
            handler.postDelayed(pollRunnable, pollIntervalMs);
        }
    }

    @Override
    public final void onPlayerConfig(PlayerConfigEvent event) {
        suspended = false;
    }

    @Override
    public final void onAdBreakItem(AdBreakItemEvent event) {
        if (event.getAdItem() == AdSystem.VAST) {
            // The pending poll is removed as well as suspended being set, so no poll already
            // queued can run during the VAST break.
            handler.removeCallbacks(pollRunnable);
            suspended = true;
        }
    }

    @Override
    public final void onError(ErrorEvent event) {
        handler.removeCallbacks(pollRunnable);
    }

    @Override
    public final void onAdItem(AdItemEvent event) {
        if (event.getAdItem() == AdSystem.VAST) {
            suspended = false;
            // Polls at once rather than after an interval, which also restarts the loop.
            pollPosition();
        }
    }
}
