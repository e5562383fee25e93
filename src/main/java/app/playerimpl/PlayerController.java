/*
 * Coordinates an embedded player. The constructor stores dozens of injected collaborators,
 * subscribes to the resume, pause and destroy lifecycle events, queues the ready task on the
 * handler and tells the playback adapter it is ready. Resume, and pause only under a condition,
 * fan out to the registered PlaybackObserver set, while onResume and release attach and detach the
 * two viewable dispatchers on the viewability tracker. State queries read cached values from the
 * PlayerStateTracker, and listener checks route each public EventType to the dispatcher that owns
 * it. The released flag set by release() stops later config updates, and release also tears down
 * the UI view models and the session resource.
 */
package app.playerimpl;

import adapters.PlaybackAdapter;
import adapters.PlaybackObserver;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.a0_2;

import bridge.AdPlaybackController;
import bridge.AdSkipper;
import bridge.AnalyticsReporter;
import bridge.PlayerBridge;
import bridge.ReadyTask;
import bridge.RelatedController;
import bridge.StatsReporter;
import bridge.WebBridge;

import cast.CastListener;

import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;

import controllers.PlaylistController;
import controllers.ViewController;
import app.playback.exo.ViewabilityTracker;

import ads.events.AdEventDispatcher;
import ads.events.AudioTrackDispatcher;
import ads.events.BufferDispatcher;
import ads.events.CaptionDispatcher;
import ads.events.CastDispatcher;
import ads.events.ControlsDispatcher;
import ads.events.FullscreenEventDispatcher;
import ads.events.LevelsEventDispatcher;
import ads.events.MetadataDispatcher;
import ads.events.PlaybackEventDispatcher;
import ads.events.PlayerSetupDispatcher;
import ads.events.PlaylistEventDispatcher;
import ads.events.SeekEventDispatcher;
import ads.events.SourceDispatcher;
import ads.events.SourceEventDispatcher;
import ads.events.ViewableEventDispatcher;
import ads.events.VolumeEventDispatcher;

import app.event.EventType;
import app.event.Listener;

import eventtypes.AdEvent;
import eventtypes.AudioEvent;
import eventtypes.BufferEvent;
import eventtypes.CaptionEvent;
import eventtypes.CastEvent;
import eventtypes.ControlEvent;
import eventtypes.FullscreenEventType;
import eventtypes.ItemEventType;
import eventtypes.LevelsEventType;
import eventtypes.MetadataEvent;
import eventtypes.OpenCloseEventType;
import eventtypes.PlaybackEventType;
import eventtypes.PlaylistEvent;
import eventtypes.SeekEventType;
import eventtypes.SetupEvent;
import eventtypes.ViewableEventType;
import eventtypes.VolumeEventType;

import externaldata.ExternalMetadataHolder;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import lifecycle.LifecycleEvent;
import lifecycle.LifecycleObserver;
import lifecycle.PlayerEventListener;
import lifecycle.PlayerStateListener;

import logging.ErrorReporter;

import metadata.EventMessageHolder;
import metadata.SessionState;
import metadata.TimedMetadataHolder;

import app.jsbridge.PlayerContext;
import app.jsbridge.PlayerStateTracker;
import app.jsbridge.PlaylistItemCallback;

import pip.PipActionBarHost;

import app.player.fullscreen.PlaybackController;

import resources.ResourceHandle;

import com.jwplayer.pub.api.PlayerState;
import state.PlaylistSource;
import state.StateCallback;

import ui.controls.AutoHideController;
import ui.controls.ControlsManager;
import ui.controls.PlayerUiController;

import app.player2.BaseViewModel;

public final class PlayerController implements LifecycleObserver, PlayerStateListener, PlayerEventListener, com.jwplayer.pub.api.a_2 {
    /**
     * Queues work instead of running it inline: the ready task from the constructor and
     * flushPlayback from postFlush both go through it.
     */
    private final Handler handler;
    private JWPlayerView playerView;
    private WebView webView;
    /**
     * Receives the fullscreen and config updates and supplies the ready flag.
     */
    private PlayerContext playerModel;
    private final ReadyTask readyTask;
    /**
     * Cached player state that the query methods read and that g() writes with the final config.
     */
    private PlayerStateTracker playerState;
    /**
     * Holds the cast listener and auto-play flag that c() and d() read and write.
     */
    private PlaybackController sessionState;
    private ExternalMetadataHolder metadataHolder;
    private TimedMetadataHolder timedMetadata;
    private PlaylistItemCallback cueParser;
    private EventMessageHolder eventMessageMetadata;
    private StateCallback stateCallback;
    private PlaylistSource playlistHolder;
    private PlaybackAdapter adapter;
    /**
     * Viewability tracker whose listeners collection gets the viewable dispatchers on resume and
     * loses them on release.
     */
    private ViewabilityTracker sinks;
    private ErrorReporter warningLogger;
    private ViewableEventDispatcher viewableListener;
    private PlaybackEventDispatcher playbackEvents;
    private AdEventDispatcher adEvents;
    private AudioTrackDispatcher audioEvents;
    private BufferDispatcher bufferEvents;
    private CaptionDispatcher captionEvents;
    private ControlsDispatcher controlEvents;
    private MetadataDispatcher metadataEvents;
    private PlaylistEventDispatcher playlistEvents;
    private LevelsEventDispatcher qualityEvents;
    private SourceEventDispatcher relatedEvents;
    private SourceDispatcher pipEvents;
    private SeekEventDispatcher seekEvents;
    /**
     * This and viewableListener are both ViewableEventDispatcher instances, but only this one
     * answers VIEWABLE listener checks in k().
     */
    private ViewableEventDispatcher viewableEvents;
    private VolumeEventDispatcher volumeEvents;
    private PlayerSetupDispatcher readyEvents;
    private FullscreenEventDispatcher fullscreenEvents;
    private CastDispatcher castEvents;
    private PlayerUiController trackManager;
    private AutoHideController cueManager;
    private ControlsManager controlsManager;
    /**
     * Its isSupported() gates onPause and is what isPlaybackPaused reports; flushPlayback detaches
     * it.
     */
    private PipActionBarHost playbackController;
    /**
     * Session state torn down in release(): its pending resource task is cancelled and its
     * registry, resource and owner references are cleared.
     */
    private SessionState metadataManager;
    private PlaylistController playlistController;
    private final PlayerBridge adsController;
    private final AdSkipper eventLogger;
    private final WebBridge webBridge;
    private final StatsReporter statsReporter;
    private final AnalyticsReporter analyticsReporter;
    private ViewController viewController;
    private final RelatedController relatedController;
    private final AdPlaybackController volumeController;
    /**
     * Observers notified on ready, resume and pause. A CopyOnWriteArraySet iterates over a
     * snapshot, so an observer may be added or removed while a notification loop runs, and a
     * second add of the same object is ignored. Each loop casts elements to PlaybackObserver, so
     * only PlaybackObserver instances may be added.
     */
    private CopyOnWriteArraySet observers = new CopyOnWriteArraySet();
    private boolean active = true;
    /**
     * Set once by release(). Only g() checks it, returning early so that a config arriving after
     * release is not applied.
     */
    private boolean released;

    public PlayerController(LifecycleEventDispatcher lifecycleDispatcher, Handler handler, 
            JWPlayerView playerView, WebView webView, PlayerContext playerModel,
            ReadyTask readyTask, PlayerStateTracker playerState,
            PlaybackController sessionState, ExternalMetadataHolder metadataHolder,
            TimedMetadataHolder timedMetadata, PlaylistItemCallback cueParser,
            EventMessageHolder eventMessageMetadata, StateCallback stateCallback,
            PlaylistSource playlistHolder, PlaybackAdapter adapter,
            ViewabilityTracker sinks, ErrorReporter warningLogger,
            ViewableEventDispatcher viewableListener,
            PlaybackEventDispatcher playbackEvents, AdEventDispatcher adEvents,
            AudioTrackDispatcher audioEvents, BufferDispatcher bufferEvents,
            CaptionDispatcher captionEvents, ControlsDispatcher controlEvents,
            MetadataDispatcher metadataEvents, PlaylistEventDispatcher playlistEvents,
            LevelsEventDispatcher qualityEvents, SourceEventDispatcher relatedEvents,
            SourceDispatcher pipEvents, SeekEventDispatcher seekEvents,
            ViewableEventDispatcher viewableEvents, VolumeEventDispatcher volumeEvents,
            PlayerSetupDispatcher readyEvents, FullscreenEventDispatcher fullscreenEvents,
            CastDispatcher castEvents, PlayerUiController trackManager,
            AutoHideController cueManager, ControlsManager controlsManager,
            PipActionBarHost playbackController, SessionState metadataManager,
            PlaylistController playlistController, PlayerBridge adsController,
            AdSkipper eventLogger, WebBridge webBridge, StatsReporter statsReporter,
            AnalyticsReporter analyticsReporter, ViewController viewController,
            RelatedController relatedController, AdPlaybackController volumeController) {
        this.handler = handler;
        this.playerView = playerView;
        this.webView = webView;
        this.playerModel = playerModel;
        this.readyTask = readyTask;
        this.playerState = playerState;
        this.sessionState = sessionState;
        this.metadataHolder = metadataHolder;
        this.timedMetadata = timedMetadata;
        this.cueParser = cueParser;
        this.eventMessageMetadata = eventMessageMetadata;
        this.stateCallback = stateCallback;
        this.playlistHolder = playlistHolder;
        this.adapter = adapter;
        this.sinks = sinks;
        this.warningLogger = warningLogger;
        this.viewableListener = viewableListener;
        this.playbackEvents = playbackEvents;
        this.adEvents = adEvents;
        this.audioEvents = audioEvents;
        this.bufferEvents = bufferEvents;
        this.captionEvents = captionEvents;
        this.controlEvents = controlEvents;
        this.metadataEvents = metadataEvents;
        this.playlistEvents = playlistEvents;
        this.qualityEvents = qualityEvents;
        this.relatedEvents = relatedEvents;
        this.pipEvents = pipEvents;
        this.seekEvents = seekEvents;
        this.viewableEvents = viewableEvents;
        this.volumeEvents = volumeEvents;
        this.readyEvents = readyEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.castEvents = castEvents;
        this.trackManager = trackManager;
        this.cueManager = cueManager;
        this.controlsManager = controlsManager;
        this.playbackController = playbackController;
        this.metadataManager = metadataManager;
        this.playlistController = playlistController;
        this.adsController = adsController;
        this.eventLogger = eventLogger;
        this.webBridge = webBridge;
        this.statsReporter = statsReporter;
        this.analyticsReporter = analyticsReporter;
        this.viewController = viewController;
        this.relatedController = relatedController;
        this.volumeController = volumeController;

        // Subscribes to three lifecycle events; resume and pause arrive at onResume and onPause
        // below.
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        // Queued on the handler, so readyTask does not run inside this constructor call.
        handler.post(readyTask::run);
        // The adapter must be in the set before notifyReady, or the loop finds no one. At this
        // point it is the only observer, so only it receives onReady.
        observers.add(adapter);
        notifyReady();
    }

    /**
     * Calls onReady on every observer in the current snapshot of the set.
     */
    private void notifyReady() {
        Iterator it = observers.iterator();
        while (it.hasNext()) {
            PlaybackObserver obs = (PlaybackObserver) it.next();
            obs.onReady();
        }
    }

    /**
     * Detaches the PipActionBarHost by attaching nulls. It is reached only through the runnable
     * that postFlush queues.
     */
    private void flushPlayback() {
        playbackController.attach(null, null);
    }

    /**
     * Hooks both viewable dispatchers into the tracker's listener collection before telling
     * observers about the resume. Each resume calls add again, and release() removes the same two.
     */
    @Override
    public final void onResume() {
        sinks.listeners.add(viewableListener);
        sinks.listeners.add(viewableEvents);
        Iterator it = observers.iterator();
        while (it.hasNext()) {
            PlaybackObserver obs = (PlaybackObserver) it.next();
            obs.onResume();
        }
    }

    /**
     * Forwards the mute flag unchanged to the related controller.
     */
    @Override
    public final void a(boolean muted) {
        relatedController.setMuted(muted);
    }

    /**
     * Observers get onPause only when playbackController.isSupported() is false. When it is true,
     * the same condition isPlaybackPaused() reports, the pause is not passed on.
     */
    @Override
    public final void onPause() {
        if (!playbackController.isSupported()) {
            Iterator it = observers.iterator();
            while (it.hasNext()) {
                PlaybackObserver obs = (PlaybackObserver) it.next();
                obs.onPause();
            }
        }
    }

    /**
     * Narrows the double to float before handing it on, so a value such as 0.1 reaches the
     * controller as the nearest float, not exactly 0.1.
     */
    @Override
    public final void b(double volume) {
        volumeController.setVolume((float) volume);
    }

    /**
     * Stores the listener in sessionState.controller and at once pushes the current
     * autoPlayEnabled value, so the listener starts in step with it. A null listener is stored
     * first and then throws NullPointerException at setAutoPlay.
     */
    @Override
    public final void c(CastListener listener) {
        sessionState.controller = listener;
        listener.setAutoPlay(sessionState.autoPlayEnabled);
    }

    /**
     * Passes the casting flag to the listener stored by c() through setPlaying, skipping this when
     * none is stored. It then always sets the fullscreen flag on the player model.
     */
    @Override
    public final void d(boolean isFullscreen, boolean isCasting) {
        CastListener controller = sessionState.controller;
        if (controller != null) {
            controller.setPlaying(isCasting);
        }
        playerModel.setFullscreen(isFullscreen);
    }

    /**
     * e() and f() return the muted and fullscreen fields cached in the tracker rather than
     * querying playback.
     */
    @Override
    public final boolean e() {
        return playerState.muted;
    }

    @Override
    public final boolean f() {
        return playerState.fullscreen;
    }

    /**
     * Validates the ID, rebuilds the config and pushes the result to the tracker, the controls
     * manager and the player model. It does nothing once release() has run.
     */
    @Override
    public final void g(PlayerConfig config) {
        if (released) {
            return;
        }
        PlayerConfig.c_2 builder = new PlayerConfig.c_2(config);
        String id = config.k();
        // An empty or null ID skips validation, and B is never called for it.
        if (!TextUtils.isEmpty(id)) {
            // Valid means exactly 8 characters, all ASCII letters or digits. "abc12345" passes and
            // is kept, while "abc1234" (7 characters) or "abc-1234" (hyphen) fails, is cleared
            // with B(null) and is logged as a warning.
            if (!(id != null ? id.matches("^[a-zA-Z0-9]*$") : false) || id.length() != 8) {
                String message = id + " is an invalid ID string. JW Platform requires IDs to be 8-character alphanumerics only.";
                builder.B(null);
                warningLogger.warn(message);
            } else {
                builder.B(id);
            }
        }
        // The built config is copied through a second builder and built again, and that second
        // copy is what every consumer below receives.
        PlayerConfig normalizedConfig = builder.f();
        PlayerConfig finalConfig = new PlayerConfig.c_2(normalizedConfig).f();
        playerState.config = finalConfig;
        // The controls manager's config and view options are updated before refresh(), so the
        // refresh sees the new config; the player model is updated last.
        controlsManager.config.updateConfig(finalConfig);
        controlsManager.viewState.options = finalConfig.p().h();
        controlsManager.refresh();
        playerModel.setConfig(finalConfig);
    }

    /**
     * getState() and h() read the cached state and playback rate from the tracker.
     */
    @Override
    public final PlayerState getState() {
        return playerState.state;
    }

    @Override
    public final double h() {
        return playerState.playbackRate;
    }

    /**
     * Returns true only when the listener is registered for every given type. k() comes first in
     * the condition, so it runs for every type even after a miss, and once allFound turns false it
     * stays false. Passing no types returns true. Example: PLAY and PAUSE with the listener only
     * on PLAY gives true on the first pass and false on the second, so the result is false.
     */
    @Override
    public final boolean i(Listener listener, EventType... eventTypes) {
        boolean allFound = true;
        for (EventType eventType : eventTypes) {
            if (!k(eventType, listener) || !allFound) {
                allFound = false;
            } else {
                allFound = true;
            }
        }
        return allFound;
    }

    /**
     * Tears the controller down in this order: the released flag first so g() stops applying
     * configs, then the flush is queued rather than run inline, the two viewable dispatchers leave
     * the tracker, each UI view model gets onRelease before the map is cleared, and the session
     * state cancels its pending task and drops its references.
     */
    @Override
    public final void release() {
        released = true;
        postFlush();
        sinks.listeners.remove(viewableListener);
        sinks.listeners.remove(viewableEvents);
        PlayerUiController uiController = controlsManager.config;
        for (BaseViewModel model : (Collection<BaseViewModel>) uiController.components.values()) {
            model.onRelease();
        }
        uiController.components.clear();
        // This local sessionState is the metadataManager field, not the sessionState field of type
        // PlaybackController.
        SessionState sessionState = metadataManager;
        ResourceHandle resource = sessionState.resource;
        // The pending task is cancelled before the handle reference is dropped, while it can still
        // be reached.
        if (resource != null) {
            resource.getTask().cancel(null);
        }
        // Unregisters before nulling registry, because the call needs the registry reference.
        sessionState.registry.unregister(sessionState);
        sessionState.registry = null;
        sessionState.resource = null;
        sessionState.owner = null;
    }

    /**
     * Maps each public EventType to the dispatcher that owns it and asks whether the listener is
     * registered there; types with no case return false. Some dispatchers serve more than one
     * group: DISPLAY_CLICK is checked on the controls dispatcher, BEFORE_PLAY and BEFORE_COMPLETE
     * on the ad dispatcher, TIME on the seek dispatcher, and VIEWABLE on viewableEvents rather
     * than viewableListener.
     */
    @Override
    public final boolean k(EventType eventType, Listener listener) {
        switch (eventType) {
            case RELATED_PLAY:
                return relatedEvents.hasListener(ItemEventType.PLAY, listener);
            case RELATED_CLOSE:
                return relatedEvents.hasListener(ItemEventType.CLOSE, listener);
            case RELATED_OPEN:
                return relatedEvents.hasListener(ItemEventType.OPEN, listener);
            case CAPTION_TEXT:
                return captionEvents.hasListener(CaptionEvent.CAPTION_TEXT, listener);
            case CAPTIONS_LIST:
                return captionEvents.hasListener(CaptionEvent.CAPTIONS_LIST, listener);
            case CAPTIONS_CHANGED:
                return captionEvents.hasListener(CaptionEvent.CAPTIONS_CHANGED, listener);
            case META:
                return metadataEvents.hasListener(MetadataEvent.META, listener);
            case METADATA_CUE_PARSED:
                return metadataEvents.hasListener(MetadataEvent.METADATA_CUE_PARSED, listener);
            case BUFFER_CHANGE:
                return bufferEvents.hasListener(BufferEvent.BUFFER_CHANGE, listener);
            case CONTROLS:
                return controlEvents.hasListener(ControlEvent.CONTROLS, listener);
            case CONTROLBAR_VISIBILITY:
                return controlEvents.hasListener(ControlEvent.CONTROLBAR_VISIBILITY, listener);
            case PLAYLIST_COMPLETE:
                return playlistEvents.hasListener(PlaylistEvent.PLAYLIST_COMPLETE, listener);
            case COMPLETE:
                return playbackEvents.hasListener(PlaybackEventType.COMPLETE, listener);
            case DISPLAY_CLICK:
                return controlEvents.hasListener(ControlEvent.DISPLAY_CLICK, listener);
            case FIRST_FRAME:
                return playbackEvents.hasListener(PlaybackEventType.FIRST_FRAME, listener);
            case SEEKED:
                return seekEvents.hasListener(SeekEventType.SEEKED, listener);
            case PLAYBACK_RATE_CHANGED:
                return playbackEvents.hasListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, listener);
            case VIEWABLE:
                return viewableEvents.hasListener(ViewableEventType.VIEWABLE, listener);
            case IN_PLAYLIST_TIMED_METADATA:
                TimedMetadataHolder timedHolder = timedMetadata;
                a0_2.a(listener);
                return timedHolder.items.add(null);
            case EVENT_MESSAGE_METADATA:
                EventMessageHolder eventMessageHolder = eventMessageMetadata;
                a0_2.a(listener);
                return eventMessageHolder.items.add(null);
            case EXTERNAL_METADATA:
                ExternalMetadataHolder metaHolder = metadataHolder;
                a0_2.a(listener);
                return metaHolder.metadata.add(null);
            case PIP_OPEN:
                return pipEvents.hasListener(OpenCloseEventType.OPEN, listener);
            case PIP_CLOSE:
                return pipEvents.hasListener(OpenCloseEventType.CLOSE, listener);
            case READY:
                return readyEvents.hasListener(SetupEvent.READY, listener);
            case SETUP_ERROR:
                return readyEvents.hasListener(SetupEvent.SETUP_ERROR, listener);
            case PLAYLIST:
                return playlistEvents.hasListener(PlaylistEvent.PLAYLIST, listener);
            case PLAYLIST_ITEM:
                return playlistEvents.hasListener(PlaylistEvent.PLAYLIST_ITEM, listener);
            case PLAY:
                return playbackEvents.hasListener(PlaybackEventType.PLAY, listener);
            case PAUSE:
                return playbackEvents.hasListener(PlaybackEventType.PAUSE, listener);
            case BUFFER:
                return playbackEvents.hasListener(PlaybackEventType.BUFFER, listener);
            case IDLE:
                return playbackEvents.hasListener(PlaybackEventType.IDLE, listener);
            case WARNING:
                return playbackEvents.hasListener(PlaybackEventType.WARNING, listener);
            case ERROR:
                return playbackEvents.hasListener(PlaybackEventType.ERROR, listener);
            case SEEK:
                return seekEvents.hasListener(SeekEventType.SEEK, listener);
            case TIME:
                return seekEvents.hasListener(SeekEventType.TIME, listener);
            case FULLSCREEN:
                return fullscreenEvents.hasListener(FullscreenEventType.FULLSCREEN, listener);
            case CAST:
                return castEvents.hasListener(CastEvent.CAST, listener);
            case LEVELS:
                return qualityEvents.hasListener(LevelsEventType.LEVELS, listener);
            case LEVELS_CHANGED:
                return qualityEvents.hasListener(LevelsEventType.LEVELS_CHANGED, listener);
            case VISUAL_QUALITY:
                return qualityEvents.hasListener(LevelsEventType.VISUAL_QUALITY, listener);
            case AUDIO_TRACKS:
                return audioEvents.hasListener(AudioEvent.AUDIO_TRACKS, listener);
            case MUTE:
                return volumeEvents.hasListener(VolumeEventType.MUTE, listener);
            case VOLUME:
                return volumeEvents.hasListener(VolumeEventType.VOLUME, listener);
            case AUDIO_TRACK_CHANGED:
                return audioEvents.hasListener(AudioEvent.AUDIO_TRACK_CHANGED, listener);
            case AD_BREAK_START:
                return adEvents.hasListener(AdEvent.AD_BREAK_START, listener);
            case AD_BREAK_END:
                return adEvents.hasListener(AdEvent.AD_BREAK_END, listener);
            case AD_BREAK_IGNORED:
                return adEvents.hasListener(AdEvent.AD_BREAK_IGNORED, listener);
            case AD_CLICK:
                return adEvents.hasListener(AdEvent.AD_CLICK, listener);
            case AD_COMPANIONS:
                return adEvents.hasListener(AdEvent.AD_COMPANIONS, listener);
            case AD_LOADED:
                return adEvents.hasListener(AdEvent.AD_LOADED, listener);
            case AD_LOADED_XML:
                return adEvents.hasListener(AdEvent.AD_LOADED_XML, listener);
            case AD_COMPLETE:
                return adEvents.hasListener(AdEvent.AD_COMPLETE, listener);
            case AD_ERROR:
                return adEvents.hasListener(AdEvent.AD_ERROR, listener);
            case AD_WARNING:
                return adEvents.hasListener(AdEvent.AD_WARNING, listener);
            case AD_IMPRESSION:
                return adEvents.hasListener(AdEvent.AD_IMPRESSION, listener);
            case AD_META:
                return adEvents.hasListener(AdEvent.AD_META, listener);
            case AD_PAUSE:
                return adEvents.hasListener(AdEvent.AD_PAUSE, listener);
            case AD_PLAY:
                return adEvents.hasListener(AdEvent.AD_PLAY, listener);
            case AD_REQUEST:
                return adEvents.hasListener(AdEvent.AD_REQUEST, listener);
            case AD_SCHEDULE:
                return adEvents.hasListener(AdEvent.AD_SCHEDULE, listener);
            case AD_SKIPPED:
                return adEvents.hasListener(AdEvent.AD_SKIPPED, listener);
            case AD_STARTED:
                return adEvents.hasListener(AdEvent.AD_STARTED, listener);
            case AD_TIME:
                return adEvents.hasListener(AdEvent.AD_TIME, listener);
            case BEFORE_PLAY:
                return adEvents.hasListener(AdEvent.BEFORE_PLAY, listener);
            case BEFORE_COMPLETE:
                return adEvents.hasListener(AdEvent.BEFORE_COMPLETE, listener);
            case AD_VIEWABLE_IMPRESSION:
                return adEvents.hasListener(AdEvent.AD_VIEWABLE_IMPRESSION, listener);
            default:
                return false;
        }
    }

    /**
     * Returns the playlist item cached in the tracker.
     */
    @Override
    public final PlaylistItem l() {
        return playerState.currentItem;
    }

    public final boolean isReady() {
        return playerModel.ready;
    }

    /**
     * Queues flushPlayback on the handler and returns true whether or not Handler.post accepted
     * the runnable.
     */
    public final boolean postFlush() {
        handler.post(this::flushPlayback);
        return true;
    }

    /**
     * Returns the config last stored by g(), or whatever the tracker held before any g() call.
     */
    public final PlayerConfig getConfig() {
        return playerState.config;
    }

    /**
     * Reports the same condition that makes onPause skip notifying observers.
     */
    public final boolean isPlaybackPaused() {
        return playbackController.isSupported();
    }

    /**
     * Builds a call on the page's playerInstance object and evaluates it through the web bridge.
     * Quality 2 becomes "playerInstance.setCurrentQuality(2);" and -1 becomes
     * "playerInstance.setCurrentQuality(-1);", since the int is formatted as plain digits.
     */
    @Override
    public final void setCurrentQuality(int qualityLevel) {
        String command = String.format("setCurrentQuality(%s);", qualityLevel);
        String script = String.format("playerInstance.%s", command);
        webBridge.evaluator.evaluate(script, true, true);
    }

}
