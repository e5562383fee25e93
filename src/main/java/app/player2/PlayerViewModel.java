/*
 * Keeps the state of the main player controls as boolean and string LiveData values that views
 * observe, and changes them in response to player, playlist, seek, ad, fullscreen and cast events.
 * onAttach stores the PlayerConfig, gives the values their starting state and registers this model
 * with each dispatcher. onDetach unregisters from the setup, playback, playlist, seek, ad and
 * fullscreen dispatchers and drops the config, and onRelease nulls the dispatchers. Handlers that
 * read playerConfig must therefore run only while the model is attached. Overall visibility goes
 * through setVisible and is decided either by canShowControls or by the tracker's playing flag
 * together with suppressed. Private flags carry state from one event to the next.
 */
package app.player2;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.b.g_2;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import app.event.AdBreakItemEvent;
import app.event.AdItemEvent;
import app.event.AdProgressEvent;
import app.event.AdProgressUpdateEvent;
import app.event.AdStateEvent;
import app.event.BufferRangeEvent;
import app.event.ControlsEvent;
import app.event.CuesEvent;
import app.event.ErrorEvent;
import app.event.FullscreenEvent;
import app.event.MuteEvent;
import app.event.PlaylistItemSelectedEvent;
import app.event.PositionEvent;
import app.event.SeekRangeEvent;
import app.event.TimeEvent;
import app.event.WarningEvent;

import app.jsbridge.PlayerContext;
import app.jsbridge.PlayerStateTracker;

import app.playback.exo.ExoPlaybackHelper;

import ads.events.AdEventDispatcher;
import ads.events.CastDispatcher;
import ads.events.ControlsDispatcher;
import ads.events.FullscreenEventDispatcher;
import ads.events.PlaybackEventDispatcher;
import ads.events.PlayerSetupDispatcher;
import ads.events.PlaylistEventDispatcher;
import ads.events.SeekEventDispatcher;

import listeners.ActivityLifecycleListener;
import listeners.AdEventListener;
import listeners.AdMessageListener;
import listeners.BufferListener;
import listeners.BufferStateListener;
import listeners.CastListener;
import listeners.ControlsEventListener;
import listeners.ErrorListener;
import listeners.ErrorListener2;
import listeners.PauseListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;
import listeners.PositionListener;
import listeners.SeekListener;
import listeners.SeekedListener;
import listeners.TimeListener;

import eventtypes.AdEvent;
import eventtypes.CastEvent;
import eventtypes.FullscreenEventType;
import eventtypes.PlaybackEventType;
import eventtypes.PlaylistEvent;
import eventtypes.SeekEventType;
import eventtypes.SetupEvent;

import playback.PlayReason;
import com.jwplayer.pub.api.PlayerState;

import player.state.PlayerUiState;

import cast.CastSessionInfo;

import controllers.AdPlaybackController;

import ui.controls.AutoHideController;
import ui.controls.PlayerUiController;
import ui.controls.VisibilityListener;

public final class PlayerViewModel extends OverlayViewModel
        implements AdEventListener,
        ActivityLifecycleListener,
        ErrorListener2, BufferListener,
        ErrorListener,
        AdMessageListener,
        PauseListener,
        ControlsEventListener,
        CastListener,
        PlaylistItemListener,
        PlaylistListener,
        BufferStateListener,
        PositionListener,
        SeekListener,
        SeekedListener,
        TimeListener {

    public MutableLiveData adBreakLive;
    public MutableLiveData autoPlayLive;
    public MutableLiveData nextLive;
    public MutableLiveData previousLive;
    public MutableLiveData fullscreenLive;
    public MutableLiveData playLive;
    public MutableLiveData pauseLive;
    public MutableLiveData seekLive;
    public MutableLiveData titleLive;
    public MutableLiveData castLive;
    public MutableLiveData descriptionLive;
    public MutableLiveData volumeLive;
    public MutableLiveData bufferLive;
    public MutableLiveData captionLive;
    public MutableLiveData controlsLive;
    public PlayerUiController.CastingMenuBridge playerHandler;
    public final AdPlaybackController eventBus;
    public ExoPlaybackHelper playlistController;

    private PlaybackEventDispatcher stateEvents;
    private PlaylistEventDispatcher playlistEvents;
    private SeekEventDispatcher seekEvents;
    private PlayerSetupDispatcher adapterEvents;
    private AdEventDispatcher adEvents;
    private FullscreenEventDispatcher fullscreenEvents;
    private CastDispatcher castEvents;

    public com.longtailvideo.jwplayer.m.b_2.b_3 pipEntryCallback;
    public PlayerContext configHolder;
    public boolean controlsEnabled;

    /**
     * Set only by the two onError handlers and cleared by resetPlayback; while it is set,
     * onCastStateChange passes false to castLive and volumeLive.
     */
    private boolean seekedFlag = false;
    /**
     * Set from the fullscreen flag of the event in onReady and cleared by onAttach and
     * resetPlayback; only onReady branches on it.
     */
    private boolean castFlag;
    /**
     * Raw connection flag saved by setCastConnected, which onPlaylistItem later copies into
     * bufferLive.
     */
    private boolean fullscreenFlag;
    private PlayerConfig playerConfig;
    /**
     * Set by resetPlayback and onAdBreakStart, and consumed by the next onPlaylistItem, which
     * shows the controls and restarts the hide timer.
     */
    private boolean pendingPlay = false;
    /**
     * Set by resetPlayback; the next setControlsVisible call consumes it and requests play, while
     * onPlaylistItem or onPlayerPause clears it without requesting play.
     */
    private boolean adFlag = false;
    /**
     * Both flags come only from onTimeUpdate and decide whether previous and fullscreen are
     * offered.
     */
    private boolean atEndFlag = false;
    private boolean beforeStartFlag = false;

    public int currentIndex = 0;
    public int playlistCount = 0;

    private final PlayerStateTracker stateTracker;
    private ControlsViewModel castHelper;

    public PlayerViewModel(PlayerUiState uiState,
                           PlayerContext contextHolder,
                           AdPlaybackController eventBus,
                           ExoPlaybackHelper playlistController,
                           PlayerSetupDispatcher adapterEvents,
                           ControlsDispatcher controlsDispatcher,
                           PlaybackEventDispatcher stateEvents,
                           PlaylistEventDispatcher playlistEvents,
                           SeekEventDispatcher seekEvents,
                           AdEventDispatcher adEvents,
                           FullscreenEventDispatcher fullscreenEvents,
                           CastDispatcher castEvents2,
                           AutoHideController autoHideController,
                           VisibilityListener visibilityListener,
                           ControlsViewModel castHelper,
                           PlayerStateTracker stateTracker,
                           PlayerUiController.CastingMenuBridge playerHandler) {
        super(controlsDispatcher, visibilityListener, uiState, autoHideController);
        this.stateTracker = stateTracker;
        adBreakLive = new MutableLiveData();
        autoPlayLive = new MutableLiveData();
        nextLive = new MutableLiveData();
        previousLive = new MutableLiveData();
        fullscreenLive = new MutableLiveData();
        playLive = new MutableLiveData();
        pauseLive = new MutableLiveData();
        seekLive = new MutableLiveData();
        titleLive = new MutableLiveData();
        castLive = new MutableLiveData();
        descriptionLive = new MutableLiveData();
        volumeLive = new MutableLiveData();
        bufferLive = new MutableLiveData();
        captionLive = new MutableLiveData();
        controlsLive = new MutableLiveData();
        this.playerHandler = playerHandler;
        configHolder = contextHolder;
        this.eventBus = eventBus;
        this.playlistController = playlistController;
        this.stateEvents = stateEvents;
        this.playlistEvents = playlistEvents;
        this.seekEvents = seekEvents;
        this.adapterEvents = adapterEvents;
        this.adEvents = adEvents;
        this.castHelper = castHelper;
        this.fullscreenEvents = fullscreenEvents;
        this.castEvents = castEvents2;
    }

    /**
     * Used by both error handlers: visibility follows canShowControls and nine button values go
     * false, while caption, seek, cast, volume, title and description keep their values.
     */
    private void resetState() {
        setVisible(canShowControls());
        nextLive.setValue(false);
        previousLive.setValue(false);
        fullscreenLive.setValue(false);
        playLive.setValue(false);
        pauseLive.setValue(false);
        adBreakLive.setValue(false);
        autoPlayLive.setValue(false);
        bufferLive.setValue(false);
        controlsLive.setValue(false);
    }

    /**
     * Controls may show in BUFFERING, ERROR, PAUSED or COMPLETE, or while captionsEnabled is set,
     * but never while the tracker reports playing or the model is suppressed; for example, PAUSED
     * with playing false and not suppressed gives true, and PAUSED while suppressed gives false.
     */
    private boolean canShowControls() {
        PlayerStateTracker tracker = this.stateTracker;
        boolean isVisible = tracker.state == PlayerState.BUFFERING
                || tracker.state == PlayerState.ERROR
                || tracker.captionsEnabled
                || tracker.state == PlayerState.PAUSED
                || tracker.state == PlayerState.COMPLETE;
        return isVisible && !(tracker.playing || suppressed);
    }

    @Override
    public final void onPlaylistItem(AdProgressUpdateEvent event) {
        adFlag = false;
        controlsLive.setValue(false);
        adBreakLive.setValue(false);
        autoPlayLive.setValue(true);
        // Previous and fullscreen keep their current values while atEndFlag is set by the last
        // seek-range update.
        if (!atEndFlag) {
            previousLive.setValue(true);
            fullscreenLive.setValue(true);
        }
        pauseLive.setValue(false);
        playLive.setValue(false);
        // Next is offered only for more than one item; for example, a count of 1 gives false and a
        // count of 3 gives true.
        nextLive.setValue(playlistCount > 1);
        // Each value needs its config flag, a true captionLive (null counts as false) and a cast
        // session that is not casting, and castSessionSource must hold a CastSessionInfo for the
        // cast.
        castLive.q(playerConfig.e()
                && (captionLive.getValue() != null ? (Boolean) captionLive.getValue() : false)
                && !((CastSessionInfo) configHolder.castSessionSource.get()).isCasting());
        volumeLive.q(playerConfig.d()
                && (captionLive.getValue() != null ? (Boolean) captionLive.getValue() : false)
                && !((CastSessionInfo) configHolder.castSessionSource.get()).isCasting());
        bufferLive.setValue(fullscreenFlag);
        // Completes a play armed by resetPlayback or onAdBreakStart: the controls show unless
        // playing or suppressed, and the hide timer restarts.
        if (pendingPlay) {
            pendingPlay = false;
            setVisible(!(stateTracker.playing || suppressed));
            requestControl();
        }
    }

    /**
     * A pause offers only the play value: every other button value goes false, visibility follows
     * the playing and suppressed flags, and any pending adFlag is dropped.
     */
    @Override
    public final void onPlayerPause(ControlsEvent event) {
        adFlag = false;
        setVisible(!(stateTracker.playing || suppressed));
        playLive.setValue(true);
        adBreakLive.setValue(false);
        autoPlayLive.setValue(false);
        nextLive.setValue(false);
        previousLive.setValue(false);
        fullscreenLive.setValue(false);
        pauseLive.setValue(false);
        // Unlike onPlaylistItem, this path does not consult the cast session.
        castLive.q(playerConfig.e()
                && (captionLive.getValue() != null ? (Boolean) captionLive.getValue() : false));
        volumeLive.q(playerConfig.d()
                && (captionLive.getValue() != null ? (Boolean) captionLive.getValue() : false));
        controlsLive.setValue(false);
    }

    @Override
    public final void onAttach(PlayerConfig config) {
        super.onAttach(config);
        // Kept until onDetach, because onPlaylistItem, onPlayerPause and onCastStateChange read
        // it.
        playerConfig = config;
        adBreakLive.setValue(false);
        autoPlayLive.setValue(false);
        nextLive.setValue(false);
        previousLive.setValue(false);
        playLive.setValue(false);
        fullscreenLive.setValue(false);
        pauseLive.setValue(false);
        seekLive.setValue(false);
        captionLive.setValue(false);
        controlsLive.setValue(true);
        adapterEvents.addListener(SetupEvent.READY, this);
        adapterEvents.addListener(SetupEvent.SETUP_ERROR, this);
        stateEvents.addListener(PlaybackEventType.ERROR, this);
        stateEvents.addListener(PlaybackEventType.PLAY, this);
        stateEvents.addListener(PlaybackEventType.PAUSE, this);
        stateEvents.addListener(PlaybackEventType.BUFFER, this);
        playlistEvents.addListener(PlaylistEvent.PLAYLIST_COMPLETE, this);
        playlistEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEvent.PLAYLIST, this);
        seekEvents.addListener(SeekEventType.SEEKED, this);
        seekEvents.addListener(SeekEventType.SEEK, this);
        seekEvents.addListener(SeekEventType.TIME, this);
        adEvents.addListener(AdEvent.AD_BREAK_START, this);
        adEvents.addListener(AdEvent.AD_BREAK_END, this);
        fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        castEvents.addListener(CastEvent.CAST, this);
        titleLive.setValue("");
        descriptionLive.setValue("");
        castLive.q(config.e());
        volumeLive.q(config.d());
        castFlag = false;
        // controlsEnabled is read from the config once per attach.
        controlsEnabled = config.p().n();
    }

    /**
     * A getTo() of exactly -1.0 sets atEndFlag and turns previous and fullscreen off, a value
     * below -1.0 sets beforeStartFlag and turns them on, and any other value clears both flags
     * without touching the values. A repeat of the same case returns early; for example, two
     * updates of -1.0 write the values once, and a later value of 5.0 clears atEndFlag.
     */
    @Override
    public final void onTimeUpdate(SeekRangeEvent event) {
        if (event.getTo() == -1.0 && atEndFlag) {
            return;
        }
        if (event.getTo() < -1.0 && beforeStartFlag) {
            return;
        }
        if (event.getTo() < -1.0) {
            beforeStartFlag = true;
            previousLive.setValue(true);
            fullscreenLive.setValue(true);
        } else {
            beforeStartFlag = false;
        }
        if (event.getTo() == -1.0) {
            atEndFlag = true;
            previousLive.setValue(false);
            fullscreenLive.setValue(false);
        } else {
            atEndFlag = false;
        }
    }

    /**
     * Hides the controls unless controlsOverride is set and its a() returns true.
     */
    @Override
    public final void onCastSessionChange(BufferRangeEvent event) {
        g_2 feature = this.configHolder.controlsOverride;
        if (!(feature != null && feature.a())) {
            this.setVisible(false);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        adapterEvents.removeListener(SetupEvent.SETUP_ERROR, this);
        adapterEvents.removeListener(SetupEvent.READY, this);
        stateEvents.removeListener(PlaybackEventType.PLAY, this);
        stateEvents.removeListener(PlaybackEventType.PAUSE, this);
        stateEvents.removeListener(PlaybackEventType.ERROR, this);
        stateEvents.removeListener(PlaybackEventType.BUFFER, this);
        playlistEvents.removeListener(PlaylistEvent.PLAYLIST_COMPLETE, this);
        playlistEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEvent.PLAYLIST, this);
        seekEvents.removeListener(SeekEventType.SEEK, this);
        seekEvents.removeListener(SeekEventType.SEEKED, this);
        seekEvents.removeListener(SeekEventType.TIME, this);
        adEvents.removeListener(AdEvent.AD_BREAK_START, this);
        adEvents.removeListener(AdEvent.AD_BREAK_END, this);
        fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        playerConfig = null;
    }

    @Override
    public final void onRelease() {
        super.onRelease();
        configHolder = null;
        playlistController = null;
        stateEvents = null;
        playlistEvents = null;
        seekEvents = null;
        adapterEvents = null;
        adEvents = null;
        fullscreenEvents = null;
        playerHandler = null;
    }

    /**
     * playlistCount becomes the size of getCues() and feeds the more-than-one checks for next.
     */
    @Override
    public final void onPlaylistLoaded(CuesEvent event) {
        playlistCount = event.getCues().size();
    }

    /**
     * The same value returns before visibility is touched, so repeated calls do not re-evaluate
     * canShowControls.
     */
    @Override
    public final void setSuppressed(boolean suppressed) {
        if (this.suppressed == suppressed) {
            return;
        }
        super.setSuppressed(suppressed);
        setVisible(canShowControls());
    }

    /**
     * On a play attempt adBreak goes true, play and pause go false, next follows the playlist
     * size, and previous and fullscreen turn on unless atEndFlag is set.
     */
    @Override
    public final void onPlayAttempt(AdProgressEvent event) {
        setVisible(!(stateTracker.playing || suppressed));
        adBreakLive.setValue(true);
        autoPlayLive.setValue(false);
        pauseLive.setValue(false);
        playLive.setValue(false);
        nextLive.setValue(playlistCount > 1);
        if (!atEndFlag) {
            previousLive.setValue(true);
            fullscreenLive.setValue(true);
        }
    }

    /**
     * Requests play with the INTERACTION reason and restarts the hide timer.
     */
    public final void onInteraction() {
        eventBus.requestPlay(PlayReason.INTERACTION);
        requestControl();
    }

    /**
     * While buffering, pause is the only one of these four values that is offered.
     */
    @Override
    public final void onBuffer(AdStateEvent event) {
        setVisible(!(stateTracker.playing || suppressed));
        playLive.setValue(false);
        adBreakLive.setValue(false);
        autoPlayLive.setValue(false);
        pauseLive.setValue(true);
    }

    /**
     * Returns the controls to a pre-play state: it clears seekedFlag and suppression, arms adFlag
     * and pendingPlay, leaves only adBreak and controls true, and forces the controls visible
     * whatever canShowControls would say.
     */
    public final void resetPlayback() {
        seekedFlag = false;
        suppressed = false;
        adFlag = true;
        castFlag = false;
        pendingPlay = true;
        adBreakLive.setValue(true);
        autoPlayLive.setValue(false);
        playLive.setValue(false);
        pauseLive.setValue(false);
        nextLive.setValue(false);
        previousLive.setValue(false);
        fullscreenLive.setValue(false);
        controlsLive.setValue(true);
        castLive.setValue(false);
        volumeLive.setValue(false);
        bufferLive.setValue(false);
        setVisible(true);
    }

    /**
     * playLive is read before it is overwritten, so previous and fullscreen are offered only when
     * play was not; for example, a playLive of true gives false for both. When the event is not
     * fullscreen, adBreak turns back on and pause turns off.
     */
    @Override
    public final void onReady(FullscreenEvent event) {
        Boolean playValue = (Boolean) playLive.getValue();
        boolean playing = playValue != null ? playValue : false;
        nextLive.setValue(playlistCount > 1);
        previousLive.setValue(!playing);
        fullscreenLive.setValue(!playing);
        playLive.setValue(false);
        adBreakLive.setValue(false);
        autoPlayLive.setValue(false);
        pauseLive.setValue(true);
        castFlag = event.isFullscreen();
        if (!castFlag) {
            adBreakLive.setValue(true);
            autoPlayLive.setValue(false);
            pauseLive.setValue(false);
        }
        setVisible(canShowControls());
    }

    /**
     * Ignored in ERROR or COMPLETE, and while playbackController reports interacting or
     * castActive.
     */
    public final void setControlsVisible(boolean visible) {
        boolean blocked = this.stateTracker.state == PlayerState.ERROR
                || this.stateTracker.state == PlayerState.COMPLETE
                || this.playbackController.interacting
                || this.playbackController.castActive;
        if (blocked) {
            return;
        }
        setVisible(visible);
        if (visible) {
            requestControl();
        }
        // The first accepted call after resetPlayback consumes adFlag and requests play with the
        // INTERACTION reason, and does so only once.
        if (adFlag) {
            adFlag = false;
            eventBus.requestPlay(PlayReason.INTERACTION);
            requestControl();
        }
    }

    @Override
    public final void onPlaylistEnd(PositionEvent event) {
        resetPlayback();
    }

    /**
     * bufferLive turns true only when connected and the state is neither ERROR nor IDLE, while the
     * raw flag is kept for onPlaylistItem, which copies it without the state check.
     */
    public final void setCastConnected(boolean connected) {
        fullscreenFlag = connected;
        bufferLive.setValue(connected
                && (stateTracker.state != PlayerState.ERROR
                && stateTracker.state != PlayerState.IDLE));
    }

    @Override
    public final void onPause(AdBreakItemEvent event) {
        controlsLive.setValue(false);
        setVisible(false);
    }

    /**
     * Both error handlers set seekedFlag, which keeps cast and volume off until the next
     * resetPlayback, and then reset the button values.
     */
    @Override
    public final void onError(ErrorEvent event) {
        seekedFlag = true;
        resetState();
    }

    /**
     * The muted value drives caption and seek and gates cast and volume, which also need their
     * config flag and no error since the last resetPlayback.
     */
    @Override
    public final void onCastStateChange(MuteEvent event) {
        captionLive.setValue(event.getMuted());
        seekLive.setValue(event.getMuted());
        castLive.q(playerConfig.e() && event.getMuted() && !seekedFlag);
        volumeLive.q(playerConfig.d() && event.getMuted() && !seekedFlag);
    }

    /**
     * A null title or description becomes an empty string, so views never receive null; selecting
     * an item also lifts suppression directly, without the visibility re-check that setSuppressed
     * does.
     */
    @Override
    public final void onTitleChange(PlaylistItemSelectedEvent event) {
        String title = event.getPlaylistItem().getTitle();
        if (title == null) {
            title = "";
        }
        String description = event.getPlaylistItem().getDescription();
        if (description == null) {
            description = "";
        }
        titleLive.setValue(title);
        descriptionLive.setValue(description);
        currentIndex = event.getIndex();
        suppressed = false;
    }

    /**
     * Shows the controls unless controlsOverride is set and its a() returns true.
     */
    @Override
    public final void onCastConnect(TimeEvent event) {
        g_2 feature = this.configHolder.controlsOverride;
        if (!(feature != null && feature.a())) {
            setVisible(true);
        }
    }

    @Override
    public final void onError(WarningEvent event) {
        seekedFlag = true;
        resetState();
    }

    /**
     * Arms pendingPlay so that the next playlist item shows the controls and restarts the hide
     * timer.
     */
    @Override
    public final void onAdBreakStart(AdItemEvent event) {
        pendingPlay = true;
        controlsLive.setValue(true);
    }
}
