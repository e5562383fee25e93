/*
 * Turns player, playlist, caption, seek, ad and feed events into LiveData values that the player
 * controls observe, and turns control actions back into player commands. setup subscribes this one
 * instance to every dispatcher, the cues receiver and the related feed and seeds each LiveData
 * with a starting value; release removes those same subscriptions. Event callbacks update shared
 * counters (playlist index and size, caption index, awaitingPlay) that later callbacks read to
 * decide UI visibility, the next button and caption state. User actions such as play, pause, seek,
 * mute, captions and menu toggles go to playbackCommands, controller, captionsControl or
 * menuController. The expected order is constructor, setup, events, release, then destroy.
 */
package app.player2;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import api.CaptionsControl;
import api.PlaybackCommands;

import captions.CaptionKind;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.captions.Caption;

import core.PlayerController;
import core.PlayerStateHolder;

import cues.Cue;

import dispatch.AdBreakEventDispatcher;
import dispatch.BufferEventDispatcher;
import dispatch.CaptionsEventDispatcher;
import ads.events.FullscreenEventDispatcher;
import dispatch.MuteEventDispatcher;
import ads.events.PlaybackEventDispatcher;
import ads.events.PlaylistEventDispatcher;
import ads.events.SeekEventDispatcher;
import dispatch.SeekRangeEventDispatcher;
import dispatch.SetupEventDispatcher;
import dispatch.UiEventDispatcher;

import events.AdBreakEndEvent;
import events.AdBreakStartEvent;
import events.BufferChangeEvent;
import events.BufferEvent;
import events.CaptionsChangedEvent;
import events.CaptionsListEvent;
import app.event.ErrorEvent;
import events.FirstFrameEvent;
import events.FullscreenEvent;
import app.event.MuteEvent;
import events.PauseEvent;
import events.PlayEvent;
import events.PlaybackRateChangedEvent;
import events.PlaylistCompleteEvent;
import events.PlaylistEvent;
import playback.events.PlaylistItemEvent;
import events.ReadyEvent;
import events.SeekEvent;
import events.SeekedEvent;
import events.SetupErrorEvent;
import app.event.TimeEvent;

import eventtypes.AdBreakEventType;
import eventtypes.BufferEventType;
import eventtypes.CaptionsEventType;
import eventtypes.FullscreenEventType;
import eventtypes.MuteEventType;
import eventtypes.PlaybackEventType;
import eventtypes.PlaylistEventType;
import eventtypes.SeekEventType;
import eventtypes.SetupEventType;

import feed.FeedLoadEvent;
import feed.FeedUpdateEvent;

import java.util.ArrayList;
import java.util.List;

import layers.LayerActions;
import layers.LayerHost;
import layers.LayerManager;

import listeners.AdBreakEndListener;
import listeners.AdBreakStartListener;
import listeners.BufferChangeListener;
import listeners.BufferListener;
import listeners.CaptionsChangedListener;
import listeners.CaptionsListListener;
import listeners.ErrorListener;
import listeners.FirstFrameListener;
import listeners.FullscreenListener;
import listeners.MuteListener;
import listeners.PauseListener;
import listeners.PlayListener;
import listeners.PlaybackRateChangedListener;
import listeners.PlaylistCompleteListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;
import listeners.ReadyListener;
import listeners.SeekListener;
import listeners.SeekedListener;
import listeners.SetupErrorListener;
import listeners.TimeListener;

import monitor.PlaybackMonitor;

import org.json.JSONException;
import org.json.JSONObject;

import playback.PlaybackState;

import prefs.UiPreferences;

import related.RelatedFeed;

import app.event.SeekRangeEvent;
import seekrange.SeekRangeEventType;
import playback.events.SeekRangeListener;

import seekwindow.SeekWindow;

import session.SessionStatus;

import thumbnails.ThumbnailProvider;

import player.state.StreamType;
import app.privacy.UiGroup;

import web.ScriptTrigger;

import app.webbridge.CuesListener;

/**
 * Implements every listener interface itself so a single instance can be handed to all dispatchers
 * in setup; visibility changes go through setUiLayerVisibility, onUiInteraction and hideUi
 * inherited from OverlayViewModel.
 */
public final class PlayerViewModel2 extends OverlayViewModel implements SeekRangeListener,
        com.jwplayer.pub.api.a_2.a_3, AdBreakEndListener, AdBreakStartListener, BufferChangeListener, BufferListener,
        CaptionsChangedListener, CaptionsListListener, ErrorListener, FirstFrameListener, FullscreenListener,
        MuteListener, PauseListener, PlayListener, PlaybackRateChangedListener, PlaylistCompleteListener,
        PlaylistListener, PlaylistItemListener, ReadyListener, SeekListener, SeekedListener, SetupErrorListener,
        TimeListener, CuesListener, RelatedFeed.Listener {
    /**
     * Copied from the player config in setup and read directly by views, since they are public
     * fields rather than LiveData.
     */
    public boolean displayTitle;
    public boolean displayDescription;
    private com.jwplayer.pub.api.a_2 playerApi;
    private boolean hasError = false;
    /**
     * Set by onReady and onAdBreakStart and cleared by the next onPlay; while it is true, onBuffer
     * hides the UI instead of showing it.
     */
    public boolean awaitingPlay = false;
    /**
     * Index of the current playlist item as reported by onPlaylistItem; updateNextEnabled compares
     * it with playlistSize - 1, so it counts from zero.
     */
    private int playlistIndex = 0;
    private int playlistSize = 0;
    /**
     * Track index from the caption events; 0 is treated as captions off by both captionsActive and
     * toggleCaptions.
     */
    private int currentCaptionIndex = 0;
    private boolean captionsToggledOn = false;
    private PlaybackEventDispatcher playbackDispatcher;
    private PlaylistEventDispatcher playlistDispatcher;
    private MuteEventDispatcher muteDispatcher;
    private FullscreenEventDispatcher fullscreenDispatcher;
    private SeekEventDispatcher seekDispatcher;
    private CaptionsEventDispatcher captionsDispatcher;
    private BufferEventDispatcher bufferDispatcher;
    private SetupEventDispatcher setupDispatcher;
    private final ScriptTrigger scriptTrigger;
    private AdBreakEventDispatcher adBreakDispatcher;
    private PlayerController controller;
    private PlayerStateHolder playerState;
    private final PlaybackCommands playbackCommands;
    private PlaybackMonitor playbackMonitor;
    private RelatedFeed relatedFeed;
    private LayerActions.OverlayLauncher overlayLauncher;
    private LayerActions.MenuController menuController;
    private RelatedViewModel relatedViewModel;
    private Handler handler;
    private ThumbnailProvider thumbnailProvider;
    private OverlayCoordinator overlayCoordinator;
    private SeekRangeEventDispatcher seekRangeDispatcher;
    private LayerActions.InfoPanel infoPanel;
    private CaptionsControl captionsControl;
    private final UiPreferences uiPreferences;
    /**
     * All LiveData fields start empty in the constructor and get their first values in setup or in
     * the first matching event; getters expose most as LiveData, but atLiveEdge and errorState are
     * returned as MutableLiveData.
     */
    private androidx.lifecycle.MutableLiveData position;
    private androidx.lifecycle.MutableLiveData duration;
    private androidx.lifecycle.MutableLiveData muted;
    private androidx.lifecycle.MutableLiveData captionsAvailable;
    private androidx.lifecycle.MutableLiveData captionsActive;
    private androidx.lifecycle.MutableLiveData relatedOpen;
    private androidx.lifecycle.MutableLiveData live;
    private androidx.lifecycle.MutableLiveData dvr;
    private androidx.lifecycle.MutableLiveData streamType;
    private androidx.lifecycle.MutableLiveData atLiveEdge;
    private androidx.lifecycle.MutableLiveData hasPlaylist;
    private androidx.lifecycle.MutableLiveData overflowMenuOpen;
    private androidx.lifecycle.MutableLiveData settingsMenuOpen;
    private androidx.lifecycle.MutableLiveData skinOptionEnabled;
    private androidx.lifecycle.MutableLiveData nextEnabled;
    private androidx.lifecycle.MutableLiveData fullscreen;
    private androidx.lifecycle.MutableLiveData bufferedPosition;
    private androidx.lifecycle.MutableLiveData cues;
    /**
     * Holds only the numbers 101 or 103, written by onPlaylistItem and checkThumbnailCaptions.
     */
    private androidx.lifecycle.MutableLiveData seekPreviewMode;
    private androidx.lifecycle.MutableLiveData thumbnail;
    private androidx.lifecycle.MutableLiveData captionsList;
    private androidx.lifecycle.MutableLiveData playbackRate;
    private androidx.lifecycle.MutableLiveData seekWindow;
    private androidx.lifecycle.MutableLiveData errorState;
    private androidx.lifecycle.MutableLiveData seeking;
    private androidx.lifecycle.MutableLiveData title;
    private androidx.lifecycle.MutableLiveData description;

    public PlayerViewModel2(Handler handler, UiGroup uiGroup, PlayerController controller,
            PlaybackCommands playbackCommands, PlaybackMonitor playbackMonitor, RelatedFeed relatedFeed,
            SetupEventDispatcher setupDispatcher, PlaybackEventDispatcher playbackDispatcher,
            PlaylistEventDispatcher playlistDispatcher, MuteEventDispatcher muteDispatcher,
            FullscreenEventDispatcher fullscreenDispatcher, SeekEventDispatcher seekDispatcher,
            CaptionsEventDispatcher captionsDispatcher, BufferEventDispatcher bufferDispatcher,
            UiEventDispatcher uiEventDispatcher, ScriptTrigger scriptTrigger,
            AdBreakEventDispatcher adBreakDispatcher, LayerActions.OverlayLauncher overlayLauncher,
            LayerActions.MenuController menuController, RelatedViewModel relatedViewModel,
            LayerManager layerManager, LayerHost layerHost, ThumbnailProvider thumbnailProvider,
            OverlayCoordinator overlayCoordinator, SeekRangeEventDispatcher seekRangeDispatcher,
            LayerActions.InfoPanel infoPanel, CaptionsControl captionsControl, UiPreferences uiPreferences) {
        super(uiEventDispatcher, layerHost, uiGroup, layerManager);
        this.playbackDispatcher = playbackDispatcher;
        this.playlistDispatcher = playlistDispatcher;
        this.muteDispatcher = muteDispatcher;
        this.fullscreenDispatcher = fullscreenDispatcher;
        this.seekDispatcher = seekDispatcher;
        this.captionsDispatcher = captionsDispatcher;
        this.bufferDispatcher = bufferDispatcher;
        this.setupDispatcher = setupDispatcher;
        this.scriptTrigger = scriptTrigger;
        this.adBreakDispatcher = adBreakDispatcher;
        this.controller = controller;
        // The state holder is read from the controller here, so controller must be non-null at
        // construction even though destroy later clears it.
        playerState = controller.playerState;
        this.playbackCommands = playbackCommands;
        this.playbackMonitor = playbackMonitor;
        this.relatedFeed = relatedFeed;
        this.overlayLauncher = overlayLauncher;
        this.menuController = menuController;
        this.relatedViewModel = relatedViewModel;
        this.handler = handler;
        this.thumbnailProvider = thumbnailProvider;
        this.overlayCoordinator = overlayCoordinator;
        this.seekRangeDispatcher = seekRangeDispatcher;
        this.infoPanel = infoPanel;
        this.captionsControl = captionsControl;
        this.uiPreferences = uiPreferences;
        position = new androidx.lifecycle.MutableLiveData();
        duration = new androidx.lifecycle.MutableLiveData();
        muted = new androidx.lifecycle.MutableLiveData();
        captionsAvailable = new androidx.lifecycle.MutableLiveData();
        captionsActive = new androidx.lifecycle.MutableLiveData();
        relatedOpen = new androidx.lifecycle.MutableLiveData();
        live = new androidx.lifecycle.MutableLiveData();
        dvr = new androidx.lifecycle.MutableLiveData();
        streamType = new androidx.lifecycle.MutableLiveData();
        atLiveEdge = new androidx.lifecycle.MutableLiveData();
        hasPlaylist = new androidx.lifecycle.MutableLiveData();
        overflowMenuOpen = new androidx.lifecycle.MutableLiveData();
        settingsMenuOpen = new androidx.lifecycle.MutableLiveData();
        skinOptionEnabled = new androidx.lifecycle.MutableLiveData();
        nextEnabled = new androidx.lifecycle.MutableLiveData();
        fullscreen = new androidx.lifecycle.MutableLiveData();
        bufferedPosition = new androidx.lifecycle.MutableLiveData();
        cues = new androidx.lifecycle.MutableLiveData();
        seekPreviewMode = new androidx.lifecycle.MutableLiveData();
        thumbnail = new androidx.lifecycle.MutableLiveData();
        captionsList = new androidx.lifecycle.MutableLiveData();
        playbackRate = new androidx.lifecycle.MutableLiveData();
        seekWindow = new androidx.lifecycle.MutableLiveData();
        errorState = new androidx.lifecycle.MutableLiveData();
        seeking = new androidx.lifecycle.MutableLiveData();
        title = new androidx.lifecycle.MutableLiveData();
        description = new androidx.lifecycle.MutableLiveData();
    }

    /**
     * Raises seekPreviewMode to 103 when any caption track has kind THUMBNAILS; it never lowers
     * the value, so the caller sets the 101 baseline first, and a null list leaves the value
     * untouched.
     */
    private void checkThumbnailCaptions(List list) {
        if (list == null) {
            return;
        }
        for (Caption caption : (List<Caption>) list) {
            if ((caption.f() == CaptionKind.THUMBNAILS ? 1 : 0) != 0) {
                seekPreviewMode.setValue(103);
            }
        }
    }

    /**
     * Observer target used when setup already runs on the main thread; it writes the related view
     * model's open state straight into relatedOpen.
     */
    private void applyRelatedOpen(Boolean open) {
        relatedOpen.setValue(open);
    }

    // The next button is only offered in fullscreen and when another playlist item follows
    private void updateNextEnabled() {
        // Example: with 3 items, index 1 gives 1 < 2, so next can be enabled; index 2 gives 2 < 2,
        // false, so the last item never enables it.
        int hasNext = playlistIndex < playlistSize - 1 ? 1 : 0;
        Boolean isFullscreen = (Boolean) fullscreen.getValue();
        // Before setup fullscreen holds no value, and that null is treated as not fullscreen.
        boolean fullscreenValue = isFullscreen != null ? isFullscreen.booleanValue() : false;
        nextEnabled.setValue(fullscreenValue && hasNext != 0);
    }

    /**
     * Shared by onError and onSetupError: the UI is shown unless an ad is playing or the UI is
     * blocked, and the layer manager is enabled so the error layer can be used.
     */
    private void showErrorState() {
        setUiLayerVisibility(!(playerState.adPlaying || uiBlocked));
        layerManager.setEnabled(true);
        errorState.setValue(Boolean.TRUE);
    }

    // A duration of -1 means live, below -1 means DVR
    private void updateTime(double currentPosition, double currentDuration) {
        if (currentDuration == -1.0) {
            live.setValue(Boolean.TRUE);
            dvr.setValue(Boolean.FALSE);
            streamType.q(StreamType.LIVE);
        } else if (currentDuration < -1.0) {
            dvr.setValue(Boolean.TRUE);
            live.setValue(Boolean.FALSE);
            streamType.q(StreamType.DVR);
        } else {
            streamType.q(StreamType.VOD);
            androidx.lifecycle.MutableLiveData liveData = live;
            Boolean falseValue = Boolean.FALSE;
            liveData.setValue(falseValue);
            dvr.setValue(falseValue);
        }
        duration.setValue(currentDuration);
        SeekWindow window = (SeekWindow) seekWindow.getValue();
        // Until a seek range event fills seekWindow, a threshold of 30 is used.
        long threshold = window != null ? window.liveEdgeThreshold : 30L;
        // DVR positions arrive negative relative to the live end, so adding the absolute duration
        // moves them onto a positive scale: position -20 with duration -120 becomes 100.
        if (currentPosition < 0.0) {
            currentPosition += Math.abs(currentDuration);
        }
        position.setValue(currentPosition);
        // A pure live stream counts as at the edge; otherwise the adjusted position is compared
        // with the threshold, so the 100 from the example is at the edge with the default
        // threshold of 30.
        atLiveEdge.setValue(currentDuration == -1.0 || currentPosition >= threshold);
    }

    /**
     * Posted through the handler from setup when setup runs off the main thread, so the observer
     * is attached on the main looper.
     */
    private void observeRelated(RelatedViewModel viewModel) {
        viewModel.getOpenState().k(value -> updateRelatedOpen((Boolean) value));
    }

    private void updateRelatedOpen(Boolean open) {
        relatedOpen.setValue(open);
    }

    @Override
    public final void onPlay(PlayEvent event) {
        // Layers are enabled only while the session status reports active, re-evaluated on each
        // play.
        layerManager.setEnabled(((SessionStatus) controller.sessionStatusProvider.get()).isActive());
        updateNextEnabled();
        // The first play after ready or after an ad break start clears the flag and reveals the
        // controls unless an ad is playing or the UI is blocked.
        if (awaitingPlay) {
            awaitingPlay = false;
            setUiLayerVisibility(!(playerState.adPlaying || uiBlocked));
        }
    }

    public final void triggerControlbarVisibility(boolean visible) {
        ScriptTrigger trigger = scriptTrigger;
        JSONObject object = new JSONObject();
        try {
            object.put("visible", visible);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With visible true this evaluates playerInstance.trigger('controlbarVisibility',
        // {"visible":true}); if put throws, the exception is printed and the script is still sent
        // with whatever the object holds.
        String script = String.format("trigger('%s', %s);", "controlbarVisibility", object.toString());
        trigger.bridge.evaluate(String.format("playerInstance.%s", script), true, true);
    }

    @Override
    public final void onFeedLoad(FeedLoadEvent event) {
        if (event.feed != null) {
            hasPlaylist.setValue(Boolean.TRUE);
        }
    }

    public final void requestUiVisibility(boolean visible) {
        PlaybackState state = playerState.state;
        LayerManager layers;
        int blocked;
        // Requests are ignored in ERROR or COMPLETE state and while an overlay, menu or dialog is
        // open, so those screens keep control of visibility.
        if (state != PlaybackState.ERROR && state != PlaybackState.COMPLETE
                && !(layers = this.layerManager).overlayOpen && !layers.menuOpen && !layers.dialogOpen) {
            blocked = 0;
        } else {
            blocked = 1;
        }
        if (blocked != 0) {
            return;
        }
        setUiLayerVisibility(visible);
        // Only showing counts as interaction; hiding does not call onUiInteraction.
        if (visible) {
            onUiInteraction();
        }
    }

    @Override
    public final void onPlaylistComplete(PlaylistCompleteEvent event) {
        setUiLayerVisibility(!(playerState.adPlaying || uiBlocked));
    }

    public final LiveData getBufferedPosition() {
        return bufferedPosition;
    }

    public final LiveData getCaptionsList() {
        return captionsList;
    }

    public final LiveData getStreamType() {
        return streamType;
    }

    public final LiveData getCues() {
        return cues;
    }

    @Override
    public final void setup(PlayerConfig config) {
        super.setup(config);
        title.setValue("");
        description.setValue("");
        // Every registration below has a matching removal in release; adding a new listener here
        // without removing it there would keep this instance subscribed after release.
        relatedFeed.listeners.add(this);
        setupDispatcher.addListener(SetupEventType.SETUP_ERROR, this);
        setupDispatcher.addListener(SetupEventType.READY, this);
        playbackDispatcher.addListener(PlaybackEventType.FIRST_FRAME, this);
        playbackDispatcher.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        playbackDispatcher.addListener(PlaybackEventType.PLAY, this);
        playbackDispatcher.addListener(PlaybackEventType.BUFFER, this);
        playbackDispatcher.addListener(PlaybackEventType.PAUSE, this);
        playbackDispatcher.addListener(PlaybackEventType.ERROR, this);
        playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistDispatcher.addListener(PlaylistEventType.PLAYLIST, this);
        playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        muteDispatcher.addListener(MuteEventType.MUTE, this);
        fullscreenDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);
        seekDispatcher.addListener(SeekEventType.SEEKED, this);
        seekDispatcher.addListener(SeekEventType.SEEK, this);
        seekDispatcher.addListener(SeekEventType.TIME, this);
        captionsDispatcher.addListener(CaptionsEventType.CAPTIONS_LIST, this);
        captionsDispatcher.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        bufferDispatcher.addListener(BufferEventType.BUFFER_CHANGE, this);
        adBreakDispatcher.addListener(AdBreakEventType.AD_BREAK_START, this);
        adBreakDispatcher.addListener(AdBreakEventType.AD_BREAK_END, this);
        seekRangeDispatcher.addListener(SeekRangeEventType.SEEK_RANGE, this);
        // The config playlist is used only to seed hasPlaylist; playlistSize stays 0 until
        // onPlaylist arrives.
        List list = config.l();
        androidx.lifecycle.MutableLiveData durationData = duration;
        // Duration and position both start at 0.0 so time-based views have a number before the
        // first time event.
        Double zero = 0.0;
        durationData.setValue(zero);
        position.setValue(zero);
        muted.q(config.g());
        androidx.lifecycle.MutableLiveData availableData = captionsAvailable;
        Boolean falseValue = Boolean.FALSE;
        availableData.setValue(falseValue);
        captionsActive.setValue(falseValue);
        relatedOpen.setValue(falseValue);
        fullscreen.setValue(falseValue);
        live.setValue(falseValue);
        dvr.setValue(falseValue);
        boolean hasMultipleItems;
        if (list != null) {
            int size = list.size();
            hasMultipleItems = true;
            if (size <= 1) {
                hasMultipleItems = false;
            }
        } else {
            hasMultipleItems = false;
        }
        // Example: a config with one item or no list gives false, two or more give true;
        // onPlaylist, onFeedLoad and onFeedUpdate may change it later.
        hasPlaylist.setValue(hasMultipleItems);
        overflowMenuOpen.setValue(falseValue);
        settingsMenuOpen.setValue(falseValue);
        displayTitle = config.p().p();
        displayDescription = config.p().t();
        boolean optionEnabled = config.p().y();
        this.skinOptionEnabled.setValue(optionEnabled);
        nextEnabled.setValue(falseValue);
        Handler handler = this.handler;
        RelatedViewModel relatedViewModel = this.relatedViewModel;
        // Observing must happen on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            relatedViewModel.getOpenState().k(value -> applyRelatedOpen((Boolean) value));
        } else {
            PlayerViewModel2 viewModel = this;
            handler.post(() -> viewModel.observeRelated(relatedViewModel));
        }
        // Remains UNKNOWN until the first time or seeked event runs updateTime.
        streamType.q(StreamType.UNKNOWN);
        controller.cuesReceiver.listeners.add(this);
        // Caption list and playback rate are cleared so views show nothing until the matching
        // events arrive; currentCaptionIndex is reset to match.
        captionsList.setValue(null);
        playbackRate.setValue(null);
        currentCaptionIndex = 0;
    }

    public final LiveData getPosition() {
        return position;
    }

    @Override
    public final void onTime(TimeEvent event) {
        updateTime(event.getPosition(), event.getDuration());
    }

    public final LiveData getDuration() {
        return duration;
    }

    @Override
    public final void onSeek(SeekEvent event) {
        com.jwplayer.b.g_2 castController = controller.castController;
        // The seeking flag is set only when there is no cast controller or its a() returns false;
        // otherwise seeking is not reported here.
        if (((castController != null ? 1 : 0) == 0 || !castController.a() ? 0 : 1) == 0) {
            seeking.setValue(Boolean.TRUE);
        }
    }

    public final LiveData getPlaybackRate() {
        return playbackRate;
    }

    public final LiveData getSeekWindow() {
        return seekWindow;
    }

    public final androidx.lifecycle.MutableLiveData getAtLiveEdge() {
        return atLiveEdge;
    }

    @Override
    public final void release() {
        // Must run before destroy, because destroy nulls the dispatchers, controller and feed that
        // these removals dereference.
        super.release();
        setupDispatcher.removeListener(SetupEventType.SETUP_ERROR, this);
        setupDispatcher.removeListener(SetupEventType.READY, this);
        playbackDispatcher.removeListener(PlaybackEventType.FIRST_FRAME, this);
        playbackDispatcher.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        playbackDispatcher.removeListener(PlaybackEventType.PLAY, this);
        playbackDispatcher.removeListener(PlaybackEventType.BUFFER, this);
        playbackDispatcher.removeListener(PlaybackEventType.PAUSE, this);
        playbackDispatcher.removeListener(PlaybackEventType.ERROR, this);
        playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST, this);
        playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        muteDispatcher.removeListener(MuteEventType.MUTE, this);
        fullscreenDispatcher.removeListener(FullscreenEventType.FULLSCREEN, this);
        seekDispatcher.removeListener(SeekEventType.SEEK, this);
        seekDispatcher.removeListener(SeekEventType.SEEKED, this);
        seekDispatcher.removeListener(SeekEventType.TIME, this);
        captionsDispatcher.removeListener(CaptionsEventType.CAPTIONS_LIST, this);
        captionsDispatcher.removeListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        bufferDispatcher.removeListener(BufferEventType.BUFFER_CHANGE, this);
        adBreakDispatcher.removeListener(AdBreakEventType.AD_BREAK_START, this);
        adBreakDispatcher.removeListener(AdBreakEventType.AD_BREAK_END, this);
        seekRangeDispatcher.removeListener(SeekRangeEventType.SEEK_RANGE, this);
        controller.cuesReceiver.listeners.remove(this);
        relatedFeed.listeners.remove(this);
    }

    public final LiveData getCaptionsActive() {
        return captionsActive;
    }

    @Override
    public final void destroy() {
        // Only drops references; it does not unsubscribe, so release has to have been called
        // first.
        super.destroy();
        playbackDispatcher = null;
        playlistDispatcher = null;
        muteDispatcher = null;
        seekDispatcher = null;
        captionsDispatcher = null;
        bufferDispatcher = null;
        setupDispatcher = null;
        adBreakDispatcher = null;
        seekRangeDispatcher = null;
        controller = null;
        captionsControl = null;
        playbackMonitor = null;
        relatedFeed = null;
    }

    public final LiveData getCaptionsAvailable() {
        return captionsAvailable;
    }

    public final LiveData getDvr() {
        return dvr;
    }

    @Override
    public final void onPlaylist(PlaylistEvent event) {
        // Stored for updateNextEnabled, which runs on play, pause and fullscreen events rather
        // than here.
        playlistSize = event.getPlaylist().size();
        if (event.getPlaylist().size() > 1) {
            hasPlaylist.setValue(Boolean.TRUE);
            return;
        }
        hasPlaylist.setValue(Boolean.FALSE);
    }

    public final androidx.lifecycle.MutableLiveData getErrorState() {
        return errorState;
    }

    public final LiveData getFullscreen() {
        return fullscreen;
    }

    public final LiveData getLive() {
        return live;
    }

    public final LiveData getHasPlaylist() {
        return hasPlaylist;
    }

    @Override
    public final void onFirstFrame(FirstFrameEvent event) {
        controller.webBridge.evaluate("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));", true, true);
    }

    public final LiveData getSkinOptionEnabled() {
        return skinOptionEnabled;
    }

    public final LiveData getSettingsMenuOpen() {
        return settingsMenuOpen;
    }

    @Override
    public final void onBufferChange(BufferChangeEvent event) {
        // Live streams (duration -1) are skipped, leaving the previous buffered position.
        if (event.getDuration() != -1.0) {
            // Example: 40 percent of a 200-second duration gives 80; for a DVR duration of -300 at
            // 50 percent the product is -150 and the absolute value 150 is stored.
            int buffered = Double.valueOf(event.getBufferPercent() * event.getDuration() / 100.0).intValue();
            bufferedPosition.setValue(Math.abs(buffered));
        }
    }

    public final LiveData getOverflowMenuOpen() {
        return overflowMenuOpen;
    }

    public final LiveData getSeeking() {
        return seeking;
    }

    public final LiveData getRelatedOpen() {
        return relatedOpen;
    }

    public final void seekToLiveEdge() {
        Boolean isDvr = (Boolean) dvr.getValue();
        if (isDvr != null ? isDvr.booleanValue() : false) {
            // Only DVR streams seek, to the seek window's liveEdgeThreshold, so this expects
            // onSeekRange to have set seekWindow before it is called.
            playbackCommands.seek(((SeekWindow) seekWindow.getValue()).liveEdgeThreshold);
        }
    }

    // Cue positions given in percent are converted to seconds of the current duration
    @Override
    public final void onCues(List list) {
        // With no duration yet, percent cues all collapse to 0 seconds.
        Double currentDuration = (Double) getDuration().getValue();
        double durationValue;
        if (currentDuration != null) {
            durationValue = currentDuration;
        } else {
            durationValue = 0.0;
        }
        androidx.lifecycle.MutableLiveData cuesData = cues;
        // Conversion works on a copy, so the list passed in is not modified; cues whose begin has
        // no percent sign are kept as they are.
        List converted = new ArrayList<>(list);
        for (int index = 0; index < converted.size(); index++) {
            Cue cue = (Cue) converted.get(index);
            // Example: duration 200 with begin "25%" and end "50%" gives begin "50.0" and end
            // "100.0"; the end is converted only inside this branch, when the begin is a
            // percentage.
            if (cue.getBegin().contains("%")) {
                double begin = Double.parseDouble(cue.getBegin().replace("%", "")) * durationValue / 100.0;
                String end = cue.getEnd();
                if (end != null && end.contains("%")) {
                    end = String.valueOf(Double.parseDouble(cue.getEnd().replace("%", "")) * durationValue / 100.0);
                }
                converted.set(index, new Cue(String.valueOf(begin), end, cue.getText(), cue.getKind()));
            }
        }
        cuesData.setValue(converted);
    }

    @Override
    public final void setUiBlocked(boolean blocked) {
        // Repeating the current blocked value does nothing, so visibility is recalculated only on
        // a real change.
        if (uiBlocked == blocked) {
            return;
        }
        super.setUiBlocked(blocked);
        PlaybackState state = playerState.state;
        PlaybackState errorValue = PlaybackState.ERROR;
        boolean shown = true;
        int isError = state == errorValue ? 1 : 0;
        int isComplete = state == PlaybackState.COMPLETE ? 1 : 0;
        int keepVisible;
        // The UI may stay up when the session is active or the state is ERROR; with an inactive
        // session it may stay up only while paused, buffering, suspended or complete.
        if (!((SessionStatus) controller.sessionStatusProvider.get()).isActive() && isError == 0) {
            PlayerStateHolder holder = playerState;
            PlaybackState currentState = holder.state;
            if (currentState != PlaybackState.PAUSED && currentState != PlaybackState.BUFFERING
                    && !holder.suspended && isComplete == 0) {
                keepVisible = 0;
            } else {
                keepVisible = 1;
            }
        } else {
            keepVisible = 1;
        }
        // Visible only if the state allows it and, reading uiBlocked after the superclass call, no
        // ad is playing and the UI is not blocked; example: inactive session while PLAYING and not
        // suspended hides the UI.
        setUiLayerVisibility(keepVisible == 0 || (!playerState.adPlaying && !uiBlocked ? 0 : 1) != 0 ? false : shown);
    }

    @Override
    public final void onPause(PauseEvent event) {
        setUiLayerVisibility(!(playerState.adPlaying || uiBlocked));
        updateNextEnabled();
    }

    public final void toggleMenu() {
        // Flips the menu: an open menu is closed, a closed one is opened.
        if (menuController.isOpen()) {
            if (menuController.isOpen()) {
                menuController.setOpen(false);
            }
            return;
        }
        menuController.setOpen(true);
    }

    @Override
    public final void onFeedUpdate(FeedUpdateEvent event) {
        if (event.feed != null) {
            hasPlaylist.setValue(Boolean.TRUE);
        }
    }

    public final void showMenuOptions() {
        menuController.showOptions();
    }

    public final LiveData getInfoPrimaryText() {
        return infoPanel.getPrimaryText();
    }

    public final void requestThumbnail(double time) {
        // The thumbnail for the requested time comes from the thumbnail provider; nothing here
        // checks seekPreviewMode first.
        thumbnail.q(thumbnailProvider.getThumbnailAt(time));
    }

    public final void showMenuDetails() {
        menuController.showDetails();
    }

    @Override
    public final void onBuffer(BufferEvent event) {
        // After ready and before the first play the controls stay hidden during buffering;
        // otherwise buffering shows them.
        setUiLayerVisibility(!awaitingPlay);
    }

    public final void launchOverlay() {
        overlayLauncher.launch();
        // The controls are hidden and any open menu closed so the launched overlay is not covered.
        hideUi();
        if (menuController.isOpen()) {
            menuController.setOpen(false);
        }
    }

    @Override
    public final void onMute(MuteEvent event) {
        // muted is written only here and in setup; setMuted relies on this event to update it.
        muted.q(event.getMute());
    }

    public final void pause() {
        if (menuController.isOpen()) {
            menuController.setOpen(false);
        }
        playbackCommands.pause();
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent event) {
        List tracks = event.getTracks();
        captionsList.setValue(tracks);
        currentCaptionIndex = event.getCurrentTrack();
        // Example: tracks [off, English] with current track 1 make captions available and active;
        // with fewer than two tracks only availability is cleared and captionsActive keeps its
        // previous value.
        if (tracks.size() >= 2) {
            captionsAvailable.setValue(Boolean.TRUE);
            captionsActive.setValue(currentCaptionIndex > 0);
            return;
        }
        captionsAvailable.setValue(Boolean.FALSE);
    }

    public final void hide() {
        hideUi();
    }

    @Override
    public final LiveData getUiVisibility() {
        return super.getUiVisibility();
    }

    public final void play() {
        if (menuController.isOpen()) {
            menuController.setOpen(false);
        }
        playbackCommands.play();
        onUiInteraction();
    }

    public final void registerInteraction() {
        onUiInteraction();
    }

    public final void seekTo(double time) {
        playbackCommands.seek(time);
    }

    public final void dismissInfoPanel() {
        infoPanel.dismiss();
    }

    /**
     * The muted LiveData is not changed here; it follows the mute event delivered to onMute.
     */
    public final void setMuted(boolean mute) {
        controller.setMuted(mute);
        onUiInteraction();
    }

    public final LiveData getThumbnail() {
        return thumbnail;
    }

    @Override
    public final void l(com.jwplayer.pub.api.a_2 player) {
        this.playerApi = player;
    }

    public final LiveData getSeekPreviewMode() {
        return seekPreviewMode;
    }

    public final void toggleCaptions() {
        // Any non-zero index switches to track 0, and index 0 switches to track 1;
        // currentCaptionIndex itself is updated later by onCaptionsChanged.
        int index = this.currentCaptionIndex;
        captionsToggledOn = index == 0;
        captionsControl.setCurrentCaptions(index != 0 ? 0 : 1);
    }

    @Override
    public final void onReady(ReadyEvent event) {
        // Marks that the first play has not happened yet and hides the controls until onPlay
        // reveals them.
        awaitingPlay = true;
        setUiLayerVisibility(Boolean.FALSE);
    }

    @Override
    public final void onSeekRange(SeekRangeEvent event) {
        // Feeds the live-edge threshold read by updateTime and seekToLiveEdge.
        seekWindow.q(event.range);
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent event) {
        // Treats the end of an ad break like a fresh start, so the next onPlay reveals the
        // controls again.
        awaitingPlay = true;
    }

    @Override
    public final void onError(ErrorEvent event) {
        hasError = true;
        showErrorState();
    }

    @Override
    public final void onFullscreen(FullscreenEvent event) {
        boolean isFullscreen = event.getFullscreen();
        // The next button depends on fullscreen, so it is recomputed after each fullscreen change.
        fullscreen.setValue(isFullscreen);
        updateNextEnabled();
    }

    public final LiveData getInfoState() {
        return infoPanel.getState();
    }

    @Override
    public final void onPlaybackRateChanged(PlaybackRateChangedEvent event) {
        playbackRate.q(event.getPlaybackRate());
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // Cues from the previous item are cleared; onCues fills them again for the new item.
        cues.setValue(new ArrayList<>());
        // Time is reset only when the index changes, so reloading the same item keeps its last
        // position and duration.
        if (playlistIndex != event.getIndex()) {
            duration.setValue(0.0);
            position.setValue(0.0);
        }
        playlistIndex = event.getIndex();
        // Baseline value that checkThumbnailCaptions and the loop below may raise to 103 when a
        // thumbnail track exists.
        seekPreviewMode.setValue(101);
        List list = event.getPlaylistItem().o();
        if (list != null) {
            for (Caption caption : (List<Caption>) list) {
                if (caption.f().equals(CaptionKind.THUMBNAILS)) {
                    seekPreviewMode.setValue(103);
                }
            }
        }
        // Caption list, related panel and error state are reset so nothing from the previous item
        // carries over.
        captionsList.setValue(null);
        androidx.lifecycle.MutableLiveData availableData = captionsAvailable;
        Boolean falseValue = Boolean.FALSE;
        availableData.setValue(falseValue);
        relatedOpen.setValue(falseValue);
        hasError = false;
        errorState.setValue(falseValue);
        playbackRate.q(event.getConfig().h());
        checkThumbnailCaptions(event.getPlaylistItem().o());
        String itemTitle = event.getPlaylistItem().n();
        // Null title or description becomes an empty string, matching the values seeded in setup.
        String titleText = itemTitle == null ? "" : itemTitle;
        String itemDescription = event.getPlaylistItem().b();
        String descriptionText = itemDescription != null ? itemDescription : "";
        title.setValue(titleText);
        description.setValue(descriptionText);
    }

    public final LiveData getInfoSecondaryText() {
        return infoPanel.getSecondaryText();
    }

    @Override
    public final void onSeeked(SeekedEvent event) {
        // The seeked position is combined with the last stored duration, since a seeked event
        // supplies only a position here.
        Double currentDuration = (Double) duration.getValue();
        double durationValue = currentDuration != null ? currentDuration.doubleValue() : 0.0;
        updateTime(event.getPosition(), durationValue);
        com.jwplayer.b.g_2 castController = controller.castController;
        if (((castController != null ? 1 : 0) == 0 || !castController.a() ? 0 : 1) == 0) {
            seeking.setValue(Boolean.FALSE);
        }
        // The controls are shown after each seek without checking ad or blocked state, unlike the
        // other visibility updates.
        setUiLayerVisibility(Boolean.TRUE);
    }

    @Override
    public final void onSetupError(SetupErrorEvent event) {
        showErrorState();
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent event) {
        // The new track index is stored for toggleCaptions, and any index above 0 counts as
        // captions on.
        int index = currentCaptionIndex = event.getCurrentTrack();
        captionsActive.setValue(index > 0);
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent event) {
        // When an ad break ends the controls come back unless another ad is playing or the UI is
        // blocked.
        setUiLayerVisibility(!(playerState.adPlaying || uiBlocked));
    }
}
