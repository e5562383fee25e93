/*
 * Drives the related-content overlay: it mirrors playlist and related-feed state into LiveData for
 * the views and runs a once-per-second countdown on a main-thread Handler that plays the first
 * related item when it reaches zero. On play completion the related config's c() value decides
 * whether an end screen, a countdown or an immediate play follows. Visibility changes also toggle
 * the related playlist views and start or stop analytics tracking, and feed events are reported
 * through the feed model. Listeners are registered on attach and removed on detach, and release
 * drops the collaborators and cancels the countdown.
 */
package app.player2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import app.event.AdProgressUpdateEvent;
import app.event.ControlsEvent;
import app.event.FullscreenEvent;
import app.event.MuteEvent;
import app.event.PlaylistItemSelectedEvent;
import app.event.PlaylistLoadedEvent;

import listeners.AdMessageListener;
import listeners.CastListener;
import listeners.ControlsEventListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;
import listeners.ViewableListener;

import java.util.ArrayList;
import java.util.List;

import ads.events.ControlsDispatcher;
import ads.events.PlaybackEventDispatcher;
import ads.events.PlaylistEventDispatcher;
import ads.events.FullscreenEventDispatcher;
import ads.events.ViewableEventDispatcher;

import eventtypes.FullscreenEventType;
import eventtypes.PlaybackEventType;
import eventtypes.PlaylistEvent;
import eventtypes.ViewableEventType;

import org.json.JSONException;
import org.json.JSONObject;

import serialization.ClockProvider;
import serialization.ServiceLocator;

import app.relatedfeed.RelatedAnalytics;
import app.relatedfeed.RelatedFeedModel;
import app.jsbridge.PlayerContext;
import app.jsbridge.PlayerModel;
import app.playback.exo.PlaylistController;
import ui.controls.ViewVisibilityUtils;
import app.strings.AdConfig;
import playlist.items.PlaylistItemList;
import playlist.items.PlaylistItemEntry;
import controllers.AdPlaybackController;
import com.jwplayer.pub.api.PlayerState;

public final class RelatedViewModel extends BaseViewModel implements AdMessageListener, ControlsEventListener, CastListener, PlaylistItemListener, PlaylistListener, ViewableListener, RelatedFeedModel.Listener {
    private PlayerState playbackState;
    private String title;
    private String countdownFormat;
    private AdConfig labels;
    private PlaylistEventDispatcher eventBus;
    private ViewableEventDispatcher playerEvents;
    private PlaybackEventDispatcher controlsBus;
    private FullscreenEventDispatcher fullscreenBus;
    private PlayerContext relatedPlugin;
    private PlaylistController playlistController;
    private PlayerModel feedCache;
    private RelatedFeedModel feedModel;
    private final AdPlaybackController analytics;
    private final int invalidIndex = -1;
    private final int firstIndex = 1;
    private int currentIndex = 0;
    private android.os.Handler handler;
    private int countdownSeconds = 0;
    private boolean fullscreen = false;
    /**
     * Null until the first play completion; while null, setVisible shows the related playlist
     * views whenever the overlay is visible.
     */
    private Boolean autoAdvance = null;
    // Ticks once per second while counting down, then advances to the first related item
    private Runnable countdownTask = new Runnable() {
        @Override
        public final void run() {
            // Each tick updates the title before decrementing, so a start of 3 shows 3, 2 and 1 at
            // one-second steps and advances on the run three seconds after the first.
            if (RelatedViewModel.this.countdownSeconds > 0) {
                RelatedViewModel.this.updateTitle();
                RelatedViewModel.this.countdownSeconds--;
                RelatedViewModel.this.handler.postDelayed(this, 1000L);
                return;
            }
            // A null a() counts as 0, which sendFeedAutoAdvance reports as nextup; any other value
            // is reported as overlay.
            Integer autoplayTimer = RelatedViewModel.this.feedModel.config.a();
            int timer = autoplayTimer != null ? autoplayTimer.intValue() : 0;
            RelatedViewModel.this.sendFeedAutoAdvance(timer);
            // Index 0 is the first feed item when the overlay is visible, otherwise the first
            // entry of the player's playlist.
            RelatedViewModel.this.playOrStart(0);
            RelatedViewModel.this.hideCountdown();
        }
    };

    /**
     * Replaced with an empty list on each attach and passed to the feed model as the shown items.
     */
    private List items = new ArrayList();

    private List relatedPlaylist;
    private MutableLiveData playlistLive = new MutableLiveData();

    private MutableLiveData itemsLive = new MutableLiveData();

    private MutableLiveData currentIndexLive = new MutableLiveData();
    private int countdownStart = 0;
    private MutableLiveData overlayVisibleLive = new MutableLiveData();

    private MutableLiveData nextUpLive = new MutableLiveData();

    private MutableLiveData nextUpVisibleLive = new MutableLiveData();

    private MutableLiveData<String> titleLive = new MutableLiveData<>();

    private MutableLiveData subtitleLive = new MutableLiveData();

    private MutableLiveData endScreenLive = new MutableLiveData(Boolean.FALSE);

    public RelatedViewModel(AdConfig config, ControlsDispatcher controlsDispatcher, PlaylistEventDispatcher playlistEventDispatcher, ViewableEventDispatcher viewableEventDispatcher, PlaybackEventDispatcher playbackEventDispatcher, FullscreenEventDispatcher fullscreenEventDispatcher, PlayerContext playerContext, PlaylistController playlistController, PlayerModel playerModel, List list, RelatedFeedModel relatedFeedModel, AdPlaybackController adPlaybackController) {
        super(controlsDispatcher);
        this.labels = config;
        this.eventBus = playlistEventDispatcher;
        this.playerEvents = viewableEventDispatcher;
        this.controlsBus = playbackEventDispatcher;
        this.fullscreenBus = fullscreenEventDispatcher;
        this.relatedPlugin = playerContext;
        this.playlistController = playlistController;
        this.feedCache = playerModel;
        this.relatedPlaylist = list;
        this.feedModel = relatedFeedModel;
        this.handler = new android.os.Handler(android.os.Looper.getMainLooper());
        this.analytics = adPlaybackController;
    }

    /**
     * At zero or fewer seconds the raw format string is shown; otherwise it is formatted with the
     * remaining count as its single argument.
     */
    private void updateTitle() {
        String str = this.countdownFormat;
        int seconds = this.countdownSeconds;
        if (seconds > 0) {
            str = String.format(this.countdownFormat, Integer.valueOf(seconds));
        }
        this.titleLive.setValue(str);
    }

    /**
     * Callers must pass a position inside itemsLive's list; the overlay feed is reported before
     * the overlay is closed with reason play, and the play is tracked with the seconds left.
     */
    private void playItem(int index) {
        PlaylistItem item = (PlaylistItem) ((List) this.itemsLive.getValue()).get(index);
        showOverlay(item);
        pauseRelated("play");
        this.analytics.trackPlay(item, index, this.countdownSeconds);
    }

    /**
     * Builds a JSON body from the feed model's mode, feed data, shown id, serialized shown items
     * and optional target, plus ui set to nextup for order 0 and overlay otherwise, and sends it
     * as feedAutoAdvance with the feed id. A JSONException is only printed, so a partly filled
     * object is still sent.
     */
    private void sendFeedAutoAdvance(int order) {
        String str = order == 0 ? "nextup" : "overlay";
        RelatedFeedModel feedModel = this.feedModel;
        RelatedAnalytics relatedAnalytics = feedModel.analytics;
        String str2 = feedModel.mode;
        List list = feedModel.items;
        PlaylistItem playlistItem = feedModel.target;
        JSONObject jSONObject = feedModel.feedData;
        String str3 = feedModel.feedId;
        String str4 = feedModel.feedShownId;
        JSONObject jSONObject2 = new JSONObject();
        ClockProvider serializer = ServiceLocator.get();
        try {
            jSONObject2.put("mode", str2);
            jSONObject2.put("feedData", jSONObject);
            jSONObject2.put("feedShownId", str4);
            jSONObject2.put("itemsShown", serializer.serializeItems(list));
            jSONObject2.put("ui", str);
            if (playlistItem != null) {
                jSONObject2.put("target", serializer.serializeItem(playlistItem));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        relatedAnalytics.sink.send("feedAutoAdvance", RelatedAnalytics.buildPayload(jSONObject2, str3));
    }

    /**
     * Cancels pending ticks but leaves countdownSeconds as it is; the title is restored only when
     * the feed model has a config.
     */
    public final void hideCountdown() {
        this.nextUpVisibleLive.setValue(Boolean.FALSE);
        this.handler.removeCallbacks(this.countdownTask);
        if (this.feedModel.config != null) {
            this.titleLive.setValue(this.title);
        }
    }

    @Override
    public final void onUserInteraction(AdProgressUpdateEvent event) {
        notifyInteraction();
    }

    /**
     * Any interaction closes a visible overlay with reason interaction; pauseRelated does nothing
     * while it is hidden.
     */
    public final void notifyInteraction() {
        pauseRelated("interaction");
    }

    /**
     * Replaces the feed items but leaves overlay flags and current index untouched.
     */
    @Override
    public final void onPlaylistUpdate(PlaylistItemList list) {
        List list2 = list.items;
        this.itemsLive.setValue(list2);
    }

    @Override
    public final void onPlaylistLoaded(PlaylistItemList list) {
        // A loaded feed turns on both overlay and end screen; the index resets to 0 only when the
        // feed has items.
        this.overlayVisibleLive.setValue(Boolean.TRUE);
        this.endScreenLive.setValue(Boolean.TRUE);
        List list2 = list.items;
        if (list2 != null) {
            this.itemsLive.setValue(list2);
            this.currentIndexLive.setValue(0);
        }
        RelatedConfig relatedConfig = this.feedModel.config;
        if (relatedConfig != null) {
            // Kept for getCountdownStart and for the next-up check in startCountdown.
            this.countdownStart = relatedConfig.a();
        }
    }

    /**
     * Calls setEnabled(false) on the player context when one is held; onRelease clears it.
     */
    public final void setRelatedEnabled() {
        PlayerContext playerContext = this.relatedPlugin;
        if (playerContext != null) {
            playerContext.setEnabled(false);
        }
    }

    @Override
    public final void onPlayComplete(ControlsEvent event) {
        RelatedConfig relatedConfig = this.feedModel.config;
        boolean z = false;
        boolean z2 = this.itemsLive.getValue() != null && ((List) this.itemsLive.getValue()).size() > 0;
        // Nothing happens without a related config or with an empty feed.
        if (relatedConfig == null || !z2) {
            return;
        }
        this.overlayVisibleLive.setValue(Boolean.TRUE);
        this.currentIndexLive.setValue(0);
        String str = relatedConfig.c();
        // c() picks the flow: autoplay sets both the end screen and auto-advance, none sets only
        // the end screen, show sets only auto-advance, and any other value sets neither.
        boolean equals = str.equals("autoplay");
        boolean z3 = equals || str.equals("none");
        this.endScreenLive.setValue(z3);
        if (equals || str.equals("show")) {
            z = true;
        }
        this.autoAdvance = z;
        // With autoplay not suppressed, a positive a() starts a countdown of a() seconds when
        // auto-advance is on and of 0 otherwise; e.g. none with a() of 5 gives 0, so the first
        // countdownTask run advances at once.
        if (z3 && !this.feedModel.autoplaySuppressed) {
            if (relatedConfig.a().intValue() > 0) {
                int start = this.autoAdvance ? relatedConfig.a().intValue() : 0;
                this.countdownStart = start;
                this.countdownSeconds = start;
                startCountdown();
            } else {
                // With a() at zero the first item plays immediately and auto-advance is cleared,
                // so the overlay is not reopened below.
                this.autoAdvance = Boolean.FALSE;
                sendFeedAutoAdvance(relatedConfig.a().intValue());
                playOrStart(0);
            }
        }
        // Still on for autoplay with a countdown or for show, making the overlay visible and
        // reporting the completion.
        if (this.autoAdvance.booleanValue()) {
            completeRelated("complete", "complete");
        }
    }

    public final Integer getCountdownStart() {
        return this.countdownStart;
    }

    public final Integer getCountdownSeconds() {
        return this.countdownSeconds;
    }

    public final LiveData getCurrentIndexLive() {
        return this.currentIndexLive;
    }

    public final LiveData getOverlayVisibleLive() {
        return this.overlayVisibleLive;
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        // Labels are read on every attach, so title and countdown format follow the current
        // config.
        this.title = this.labels.getTitle();
        this.countdownFormat = this.labels.getCountdownFormat();
        this.playbackState = PlayerState.IDLE;
        this.overlayVisibleLive.setValue(Boolean.FALSE);
        this.nextUpVisibleLive.setValue(Boolean.FALSE);
        this.feedModel.listeners.add(this);
        this.eventBus.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        this.eventBus.addListener(PlaylistEvent.PLAYLIST_COMPLETE, this);
        this.eventBus.addListener(PlaylistEvent.PLAYLIST, this);
        this.playerEvents.addListener(ViewableEventType.VIEWABLE, this);
        this.fullscreenBus.addListener(FullscreenEventType.FULLSCREEN, this);
        this.controlsBus.addListener(PlaybackEventType.PLAY, this);
        // The index becomes m() only when the config playlist l() is non-empty; otherwise it is -1
        // and the playlist is null, which makes setVisible keep the overlay hidden.
        List list = playerConfig.l();
        int m = -1;
        if (list != null && list.size() > 0) {
            this.playlistLive.setValue(list);
            m = playerConfig.m();
        } else {
            this.playlistLive.setValue(null);
        }
        this.currentIndexLive.setValue(m);
        // Each attach starts with no shown items, an empty subtitle and no end screen.
        this.items = new ArrayList();
        this.subtitleLive.setValue("");
        this.endScreenLive.setValue(Boolean.FALSE);
    }

    public final LiveData getSubtitleLive() {
        return this.subtitleLive;
    }

    public final LiveData getTitleLive() {
        return this.titleLive;
    }

    public final LiveData getPlaylistLive() {
        return this.playlistLive;
    }

    public final LiveData getItemsLive() {
        return this.itemsLive;
    }

    public final LiveData getEndScreenLive() {
        return this.endScreenLive;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.feedModel.listeners.remove(this);
        this.eventBus.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
        this.eventBus.removeListener(PlaylistEvent.PLAYLIST, this);
        this.eventBus.removeListener(PlaylistEvent.PLAYLIST_COMPLETE, this);
        this.playerEvents.removeListener(ViewableEventType.VIEWABLE, this);
        this.fullscreenBus.removeListener(FullscreenEventType.FULLSCREEN, this);
        this.controlsBus.removeListener(PlaybackEventType.PLAY, this);
        // The list is cleared in place, so any holder of the same list object also sees it empty.
        if (this.itemsLive.getValue() != null) {
            ((List) this.itemsLive.getValue()).clear();
        }
    }

    public final LiveData getNextUpVisibleLive() {
        return this.nextUpVisibleLive;
    }

    @Override
    public final void onRelease() {
        super.onRelease();
        this.eventBus = null;
        this.playerEvents = null;
        this.controlsBus = null;
        this.fullscreenBus = null;
        this.relatedPlugin = null;
        this.feedModel = null;
        this.playlistController = null;
        this.feedCache = null;
        this.labels = null;
        // Cancelling stops a queued tick from reading the feed model that was just set to null.
        this.handler.removeCallbacks(this.countdownTask);
    }

    public final LiveData getNextUpLive() {
        return this.nextUpLive;
    }

    public final void showOverlay(PlaylistItem playlistItem) {
        // Reports an overlay feed with the current index, shown items, target item and fullscreen
        // state.
        this.feedModel.showOverlayFeed("overlay", this.currentIndex, this.items, playlistItem, this.fullscreen);
    }

    @Override
    public final void onItemsChanged(PlaylistLoadedEvent event) {
        // A new playlist hides the overlay and clears the subtitle.
        this.overlayVisibleLive.setValue(Boolean.FALSE);
        this.subtitleLive.setValue("");
        this.playlistLive.setValue(event.getPlaylist());
    }

    public final void playFromList(int i) {
        // Positions past the end are ignored; when the overlay is hidden, the feed model is
        // refreshed with its own items before the play.
        if (this.itemsLive.getValue() == null || i >= ((List) this.itemsLive.getValue()).size()) {
            return;
        }
        // overlayVisibleLive is first set on attach, so this unboxing relies on attach having run.
        if (!((Boolean) this.overlayVisibleLive.getValue()).booleanValue()) {
            RelatedFeedModel relatedFeedModel = this.feedModel;
            relatedFeedModel.updateItems(relatedFeedModel.items);
        }
        playItem(i);
    }

    public final void playOrStart(int i) {
        // With the overlay hidden, i is a position in the player's playlist played through the
        // playlist controller; otherwise it is a feed item position handled by playItem.
        if (!((Boolean) this.overlayVisibleLive.getValue()).booleanValue()) {
            this.playlistController.playItemAt(i);
            pauseRelated("play");
            return;
        }
        playItem(i);
    }

    public final void startCountdown() {
        // The next-up view shows only for a positive countdownStart.
        this.nextUpVisibleLive.setValue(Boolean.valueOf(this.countdownStart > 0));
        updateTitle();
        // Any queued tick is removed before the first tick runs synchronously, so two tick chains
        // cannot run at once.
        this.handler.removeCallbacks(this.countdownTask);
        this.countdownTask.run();
    }

    @Override
    public final void setVisible(Boolean bool) {
        // Without a playlist the overlay and the related playlist views are forced hidden.
        if (this.playlistLive.getValue() != null) {
            boolean visible;
            if (bool != null) {
                visible = bool.booleanValue();
            } else {
                visible = false;
            }
            super.setVisible(visible);
            boolean showPlaylist;
            Boolean advance = this.autoAdvance;
            if (advance != null) {
                // The related playlist views show only while visible and with auto-advance off or
                // still unset.
                showPlaylist = !advance.booleanValue() && visible;
            } else {
                showPlaylist = visible;
            }
            ViewVisibilityUtils.setAllVisible(this.relatedPlaylist, showPlaylist);
            // Showing records the player state and starts tracking; hiding stops tracking only if
            // the player was playing when shown and no longer is.
            if (visible) {
                this.playbackState = this.feedCache.getState();
                this.analytics.startTracking();
                return;
            }
            if (this.playbackState == PlayerState.PLAYING && this.feedCache.getState() != PlayerState.PLAYING) {
                this.analytics.stopTracking();
            }
            return;
        }
        super.setVisible(Boolean.FALSE);
        ViewVisibilityUtils.setAllVisible(this.relatedPlaylist, false);
    }

    @Override
    public final void onItemSelected(PlaylistItemEntry playlistItemEntry) {
        // The subtitle takes the selected entry's n() value.
        this.subtitleLive.setValue(playlistItemEntry.playlistItem.n());
    }

    public final void pauseRelated(String str) {
        // Acts only while visible, hiding the overlay and reporting a non-completing interaction
        // with the given reason.
        if (((Boolean) getVisibility().getValue()).booleanValue()) {
            setVisible(Boolean.FALSE);
            this.feedModel.sendInteraction(false, str);
        }
    }

    public final void completeRelated(String str, String str2) {
        // Shows the overlay if hidden, then reports a completing interaction with str and an
        // overlay-shown event with str2 and the seconds left.
        if (!((Boolean) getVisibility().getValue()).booleanValue()) {
            setVisible(Boolean.TRUE);
        }
        this.feedModel.sendInteraction(true, str);
        this.feedModel.sendOverlayShown(str2, "overlay", this.currentIndex, this.items, this.fullscreen, this.countdownSeconds);
    }

    @Override
    public final void onNextUp(MuteEvent muteEvent) {
        // Publishes the event's getMuted() value as the next-up state.
        this.nextUpLive.setValue(muteEvent.getMuted());
    }

    @Override
    public final void onFullscreenChanged(FullscreenEvent fullscreenEvent) {
        this.fullscreen = fullscreenEvent.getFullscreen();
    }

    @Override
    public final void onReset(PlaylistItemSelectedEvent playlistItemSelectedEvent) {
        // A newly selected playlist item moves the index, hides the overlay, restores the title
        // and stops any countdown.
        this.currentIndexLive.setValue(playlistItemSelectedEvent.getIndex());
        setVisible(Boolean.FALSE);
        this.titleLive.setValue(this.title);
        hideCountdown();
    }
}
