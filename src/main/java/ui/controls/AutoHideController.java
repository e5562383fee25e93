/*
 * Decides when player controls are shown and when a delayed hide runs, based on playback, ad,
 * cast, accessibility and user interaction events. The constructor registers this object with the
 * playback, playlist, ad and cast dispatchers and with the accessibility manager, and release
 * removes those registrations. The event callbacks update shared flags such as playing,
 * interacting, castActive, forceVisible and the ad flags, and hideControls reads them when the
 * posted timer fires. Targets in listeners are handled by type: AdViewModel targets are left out
 * of most show calls, while the others are shown on cast, ad end, interaction, and on pause, idle
 * or error when controls are forced or casting.
 */
package ui.controls;

import android.os.Build;
import android.os.Handler;
import android.view.accessibility.AccessibilityManager;

import lifecycle.LifecycleEvent;
import lifecycle.LifecycleObserver;

import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher;

import app.event.AdBreakItemEvent;
import app.event.AdItemEvent;
import app.event.AdProgressEvent;
import app.event.AdProgressUpdateEvent;
import app.event.ControlsEvent;
import app.event.ErrorEvent;
import app.event.FullscreenEvent;
import app.event.SeekEvent;

import app.player2.AdViewModel;
import app.player2.PlayerViewModel2;

import ads.events.AdEventDispatcher;
import ads.events.CastDispatcher;
import ads.events.PlaybackEventDispatcher;
import ads.events.PlaylistEventDispatcher;

import ads.model.AdSystem;

import eventlisteners.ActivityLifecycleListener;
import eventlisteners.AdEventListener;
import eventlisteners.CastListener;
import eventlisteners.ControlsEventListener;
import eventlisteners.ErrorListener;
import eventlisteners.ErrorListener2;
import eventlisteners.IdleListener;
import eventlisteners.PauseListener;

import eventtypes.AdEvent;
import eventtypes.CastEvent;
import eventtypes.PlaybackEventType;
import eventtypes.PlaylistEvent;

import java.util.ArrayList;
import java.util.List;

public final class AutoHideController implements AccessibilityManager.AccessibilityStateChangeListener, LifecycleObserver, AdEventListener, ActivityLifecycleListener, ErrorListener2, ErrorListener, IdleListener, PauseListener, ControlsEventListener, CastListener, VisibilityListener {

    private PlaybackEventDispatcher playerDispatcher;
    private PlaylistEventDispatcher playlistDispatcher;
    private AdEventDispatcher adDispatcher;
    private CastDispatcher castDispatcher;
    private AccessibilityManager accessibilityManager;
    /**
     * Static, so every instance shares this delay. onAccessibilityStateChanged switches it between
     * 2000 ms and accessibilityTimeoutMillis.
     */
    private static int hideDelayMillis = 2000;
    /**
     * Also static. On API 29 and later the constructor replaces it with the system's recommended
     * timeout, passing the current value as the base.
     */
    private static int accessibilityTimeoutMillis = 5000;

    /**
     * Hide runnables are posted here, so hideControls runs on this handler's thread.
     */
    public Handler handler;
    public boolean interacting;
    /**
     * Holds the most recently posted hide runnable. Each reschedule removes it first, so at most
     * one hide from this controller is pending.
     */
    public Runnable hideTask;
    public boolean adPlaying;
    public boolean castActive;
    public boolean forceVisible;
    boolean playing;
    /**
     * True while a VAST ad is running. While it is set, starting an interaction shows only
     * AdViewModel targets.
     */
    private boolean vastActive;
    /**
     * True while an IMA or IMA_DAI ad is running. While it is set, any interaction change restarts
     * the hide timer instead of showing controls.
     */
    boolean imaActive = false;

    /**
     * Raw list whose elements are cast to AutoHideTarget in every loop, so any other element type
     * fails with ClassCastException there.
     */
    public List listeners = new ArrayList();

    public AutoHideController(LifecycleEventDispatcher lifecycleDispatcher, Handler handler, PlaybackEventDispatcher playerDispatcher, PlaylistEventDispatcher playlistDispatcher, AdEventDispatcher adDispatcher, CastDispatcher castDispatcher, AccessibilityManager accessibilityManager) {
        this.handler = handler;
        this.playerDispatcher = playerDispatcher;
        this.playlistDispatcher = playlistDispatcher;
        this.adDispatcher = adDispatcher;
        this.castDispatcher = castDispatcher;
        this.accessibilityManager = accessibilityManager;
        // getRecommendedTimeoutMillis exists only from API 29; below that the 5000 ms default
        // stays.
        if (Build.VERSION.SDK_INT >= 29) {
            // 5 = content flags for icons and controls
            accessibilityTimeoutMillis = this.accessibilityManager.getRecommendedTimeoutMillis(accessibilityTimeoutMillis, 5);
        }
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        // Runs once before the listener is registered, so the delay matches the current
        // accessibility state from the start. Enabled gives accessibilityTimeoutMillis and
        // disabled gives 2000.
        onAccessibilityStateChanged(this.accessibilityManager.isEnabled());
        this.accessibilityManager.addAccessibilityStateChangeListener(this);
        playerDispatcher.addListener(PlaybackEventType.PLAY, this);
        playerDispatcher.addListener(PlaybackEventType.ERROR, this);
        playerDispatcher.addListener(PlaybackEventType.PAUSE, this);
        playerDispatcher.addListener(PlaybackEventType.IDLE, this);
        playlistDispatcher.addListener(PlaylistEvent.PLAYLIST_COMPLETE, this);
        adDispatcher.addListener(AdEvent.AD_BREAK_START, this);
        adDispatcher.addListener(AdEvent.AD_BREAK_END, this);
        this.castDispatcher.addListener(CastEvent.CAST, this);
    }

    /**
     * Playback start marks playing, clears any VAST state and starts the hide countdown.
     */
    @Override
    public final void onPlay(AdProgressUpdateEvent adProgressUpdateEvent) {
        playing = true;
        vastActive = false;
        scheduleHide();
    }

    /**
     * Pause clears playing, so a hide that is already pending does nothing when it fires. Non-ad
     * targets are shown again only when forceVisible or castActive is set.
     */
    @Override
    public final void onPause(ControlsEvent controlsEvent) {
        playing = false;
        vastActive = false;
        if ((forceVisible || castActive)) {
            for (AutoHideTarget autoHideTarget : (List<AutoHideTarget>) listeners) {
                if (!(autoHideTarget instanceof AdViewModel)) {
                    autoHideTarget.show();
                }
            }
        }
    }

    /**
     * Removes the pending hide runnable if there is one; hideTask keeps its reference.
     */
    @Override
    public final void cancelHide() {
        if (hideTask != null) {
            handler.removeCallbacks(hideTask);
        }
    }

    /**
     * Same handling as pause, except vastActive keeps its value.
     */
    @Override
    public final void onIdle(AdProgressEvent adProgressEvent) {
        playing = false;
        if ((forceVisible || castActive)) {
            for (AutoHideTarget autoHideTarget : (List<AutoHideTarget>) listeners) {
                if (!(autoHideTarget instanceof AdViewModel)) {
                    autoHideTarget.show();
                }
            }
        }
    }

    /**
     * Replaces any pending hide with a fresh one, delayed by the current hideDelayMillis.
     */
    @Override
    public final void restartHideTimer() {
        if (hideTask != null) {
            handler.removeCallbacks(hideTask);
        }
        Runnable runnable = new Runnable() {
            public final void run() {
                hideControls();
            }
        };
        hideTask = runnable;
        handler.postDelayed(runnable, hideDelayMillis);
    }

    /**
     * Stores the flag that hideControls checks, then reacts to the change.
     */
    public final void setInteracting(boolean z) {
        interacting = z;
        onInteractionChanged(z);
    }

    /**
     * Ending an interaction, or any change during an IMA ad, schedules a hide. Otherwise starting
     * an interaction cancels the pending hide and shows targets: only AdViewModel ones during
     * VAST, and all the others when no VAST ad is active. For example, z=true, imaActive=false and
     * vastActive=true shows just the ad targets.
     */
    public final void onInteractionChanged(boolean z) {
        if (!z || imaActive) {
            if (hideTask != null) {
                handler.removeCallbacks(hideTask);
            }
            Runnable runnable = new Runnable() {
                public final void run() {
                    hideControls();
                }
            };
            hideTask = runnable;
            handler.postDelayed(runnable, hideDelayMillis);
            return;
        }
        if (hideTask != null) {
            handler.removeCallbacks(hideTask);
        }
        if (vastActive) {
            for (AutoHideTarget autoHideTarget : (List<AutoHideTarget>) listeners) {
                if (autoHideTarget instanceof AdViewModel) {
                    autoHideTarget.show();
                }
            }
            return;
        }
        for (AutoHideTarget autoHideTarget2 : (List<AutoHideTarget>) listeners) {
            if (!(autoHideTarget2 instanceof AdViewModel)) {
                autoHideTarget2.show();
            }
        }
    }

    /**
     * Runs when the timer fires and acts only when playing, not interacting, no ad is playing and
     * not casting. It then calls getApi on each target, skipping PlayerViewModel2 targets while
     * forceVisible is set.
     */
    private void hideControls() {
        if (playing && !interacting && !adPlaying && !castActive) {
            for (AutoHideTarget autoHideTarget : (List<AutoHideTarget>) listeners) {
                if (!forceVisible || !(autoHideTarget instanceof PlayerViewModel2)) {
                    autoHideTarget.getApi();
                }
            }
        }
    }

    /**
     * Same cancel-then-post sequence as restartHideTimer, so the countdown starts over from zero.
     */
    private void scheduleHide() {
        if (hideTask != null) {
            handler.removeCallbacks(hideTask);
        }
        Runnable runnable = new Runnable() {
            public final void run() {
                hideControls();
            }
        };
        hideTask = runnable;
        handler.postDelayed(runnable, hideDelayMillis);
    }

    /**
     * Turning it on shows PlayerViewModel2 targets, or all non-AdViewModel targets while casting.
     * Turning it off schedules a hide.
     */
    public final void setForceVisible(boolean z) {
        forceVisible = z;
        if (z) {
            for (AutoHideTarget next : (List<AutoHideTarget>) listeners) {
                if (next instanceof PlayerViewModel2 || castActive) {
                    // AdViewModel targets are skipped here even while casting.
                    if (!(next instanceof AdViewModel)) {
                        next.show();
                    }
                }
            }
            return;
        }
        if (hideTask != null) {
            handler.removeCallbacks(hideTask);
        }
        Runnable runnable = new Runnable() {
            public final void run() {
                hideControls();
            }
        };
        hideTask = runnable;
        handler.postDelayed(runnable, hideDelayMillis);
    }

    /**
     * Unregisters from the playback, playlist, ad and cast dispatchers and from the accessibility
     * manager.
     */
    @Override
    public final void release() {
        playerDispatcher.removeListener(PlaybackEventType.PLAY, this);
        playerDispatcher.removeListener(PlaybackEventType.ERROR, this);
        playerDispatcher.removeListener(PlaybackEventType.PAUSE, this);
        playerDispatcher.removeListener(PlaybackEventType.IDLE, this);
        playlistDispatcher.removeListener(PlaylistEvent.PLAYLIST_COMPLETE, this);
        adDispatcher.removeListener(AdEvent.AD_BREAK_START, this);
        adDispatcher.removeListener(AdEvent.AD_BREAK_END, this);
        castDispatcher.removeListener(CastEvent.CAST, this);
        accessibilityManager.removeAccessibilityStateChangeListener(this);
    }

    /**
     * The cast state is taken from the event's isFullscreen value. While casting, non-AdViewModel
     * targets are shown and hideControls stays inert; when casting ends, a hide is scheduled.
     */
    @Override
    public final void onCastState(FullscreenEvent fullscreenEvent) {
        castActive = fullscreenEvent.isFullscreen();
        if (castActive) {
            for (AutoHideTarget autoHideTarget : (List<AutoHideTarget>) listeners) {
                if (!(autoHideTarget instanceof AdViewModel)) {
                    autoHideTarget.show();
                }
            }
            return;
        }
        scheduleHide();
    }

    /**
     * Updates the shared static delay: enabled uses accessibilityTimeoutMillis, and disabled
     * restores 2000 ms.
     */
    @Override
    public final void onAccessibilityStateChanged(boolean z) {
        if (z) {
            hideDelayMillis = accessibilityTimeoutMillis;
        } else {
            hideDelayMillis = 2000;
        }
    }

    /**
     * An ad break start counts as playing, and the ad system picks which ad flag is set. getApi is
     * called on every target, AdViewModel ones included, and no hide is scheduled here.
     */
    @Override
    public final void onAdStart(AdBreakItemEvent adBreakItemEvent) {
        playing = true;
        vastActive = adBreakItemEvent.getAdItem() == AdSystem.VAST;
        imaActive = adBreakItemEvent.getAdItem() == AdSystem.IMA || adBreakItemEvent.getAdItem() == AdSystem.IMA_DAI;
        for (AutoHideTarget autoHideTarget : (List<AutoHideTarget>) listeners) {
            autoHideTarget.getApi();
        }
    }

    /**
     * On error, playing is cleared and non-ad targets are reshown only when forced or casting.
     */
    @Override
    public final void onError(ErrorEvent errorEvent) {
        playing = false;
        if ((forceVisible || castActive)) {
            for (AutoHideTarget autoHideTarget : (List<AutoHideTarget>) listeners) {
                if (!(autoHideTarget instanceof AdViewModel)) {
                    autoHideTarget.show();
                }
            }
        }
    }

    /**
     * Ad end restores playing and shows all non-ad targets. imaActive is cleared only after that
     * loop.
     */
    @Override
    public final void onAdEnd(AdItemEvent adItemEvent) {
        playing = true;
        vastActive = false;
        for (AutoHideTarget autoHideTarget : (List<AutoHideTarget>) listeners) {
            if (!(autoHideTarget instanceof AdViewModel)) {
                autoHideTarget.show();
            }
        }
        imaActive = false;
    }

    /**
     * While casting, every target is shown, AdViewModel included. With only forceVisible set,
     * PlayerViewModel2 and AdViewModel targets are skipped; for example, forceVisible=true and
     * castActive=false leaves a PlayerViewModel2 target untouched.
     */
    @Override
    public final void onReady(SeekEvent seekEvent) {
        playing = false;
        if ((forceVisible || castActive)) {
            for (AutoHideTarget autoHideTarget : (List<AutoHideTarget>) listeners) {
                if (castActive || (!(autoHideTarget instanceof PlayerViewModel2) && !(autoHideTarget instanceof AdViewModel))) {
                    autoHideTarget.show();
                }
            }
        }
    }

    /**
     * Each item in listeners implements this. getApi is called at ad start and when the hide timer
     * fires, and show is called on the other paths.
     */
    public static interface AutoHideTarget {
        void getApi();

        void show();
    }
}
