/*
 * Builds and holds the player's UI view models and keeps them in a map keyed by control type.
 * Construction runs the build on the main thread, either directly or by posting it to the supplied
 * handler. The casting, chapter, settings and playlist callbacks handed to view models look up
 * their targets in that map each time they are called, so a model registered later in the build is
 * still found. updateConfig clears two flags on the shared auto-hide state and then attaches the
 * new player config to each registered model outside the shared exclusion list, on the main
 * thread.
 */
package ui.controls;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import app.thumbnails.ThumbnailLoader;

import app.strings.AdConfig;
import app.jsbridge.PlayerContext;
import player.state.ConnectionState;
import app.casting.PlayerStateTracker;
import app.jsbridge.Navigator;
import app.player.event.ViewFactory;
import app.playback.exo.CardViewHolder;
import app.playerbridge.ControlsEventSender;
import app.relatedfeed.EventTracker;
import app.chapters.ChapterController;
import app.media.MediaCache;
import app.media.SharedLists;
import app.images.ImageCache;
import app.callbacks.ViewModelCallback;

import app.types.ControlType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.events.SeekDispatcher;

import app.selection.AdPlaybackController;
import app.selection.AdSkipper;
import app.selection.AudioTrackSelector;
import app.selection.CaptionsSelector;
import app.selection.PlayerBridge;
import app.selection.QualitySelector;

import app.player2.AdBreakViewModel;
import app.player2.AdViewModel;
import app.viewmodels.AudioTracksViewModel;
import app.player2.BaseViewModel;
import app.player2.CastViewModel;
import app.player2.CaptionsViewModel;
import app.viewmodels.ControlbarViewModel;
import app.player2.ControlsViewModel;
import app.player2.ErrorViewModel;
import app.player2.FullscreenViewModel;
import app.player2.IdleTimeoutViewModel;
import app.player2.NextUpViewModel;
import app.player2.OverlayViewModel;
import app.viewmodels.PlaybackSubmenuViewModel;
import app.player2.PlayerSettingsViewModel;
import app.player2.PlayerViewModel;
import app.player2.QualityViewModel;
import app.player2.RelatedViewModel;

/**
 * Owns the map of view models; every view model is created in buildComponents, and the map is
 * filled only once that method has run.
 */
public final class PlayerUiController {
    /**
     * Callback passed to PlayerViewModel; the implementation built in buildComponents forwards
     * each call to whatever is registered under CASTING_MENU.
     */
    public interface CastingMenuBridge {
        void showCastingMenu();

        LiveData getCastingState();

        LiveData isCastingActive();

        LiveData getCastingDeviceName();

        void resetCastingMenu();
    }

    /**
     * Callback passed to ControlbarViewModel; its implementation reads whatever is registered
     * under CHAPTERS at the time of each call.
     */
    public interface ChapterMenuBridge {
        LiveData getChapterTitle();

        LiveData isChapterMenuVisible();

        LiveData getChapterList();

        void resetChapterMenu();
    }

    /**
     * Toggles the related playlist view and reports whether it is now visible; implemented by
     * togglePlaylistInteraction.
     */
    public interface PlaylistToggle {
        boolean toggleInteraction();
    }

    /**
     * Callback passed to ControlbarViewModel so it can open or close the settings menu, or open it
     * straight to a submenu.
     */
    public interface SettingsMenuListener {
        boolean isMenuOpen();

        void setMenuOpen(boolean opened);

        void openCaptionsMenu();

        void openPlaybackMenu();
    }

    /**
     * Public, and passed both to ControlsViewModel and to ControlbarViewModel.
     */
    public final ControlsEventSender strings;
    private SessionManager castSessionManager;
    private final AdPlaybackController eventSink;
    private SeekDispatcher options;
    private ChapterController overlayState;
    private CardViewHolder adsRunner;
    private final AdConfig model;
    private final AudioTrackSelector audioTrackSelector;
    private final CaptionsSelector captionsSelector;
    private final QualitySelector qualitySelector;
    private final Navigator navigator;
    private final EventTracker eventTracker;
    private MediaRouter mediaRouter;
    private PlayerBridge adBreakSelector;
    private AdSkipper adRequestSelector;
    private ViewFactory viewFactory;
    /**
     * Keyed by ControlType, with BaseViewModel subclasses as values; entries are added only in
     * buildComponents, and lookups of a missing key return null.
     */
    public HashMap components = new HashMap<>();
    private ViewFactory fallbackViewFactory;

    /**
     * Stores every dependency before building, because buildComponents reads these fields; a build
     * posted to the handler reads them later, when it runs.
     */
    public PlayerUiController(
            AdConfig ads,
            PlayerStateTracker castConnectionHandler,
            ViewFactory viewFactory,
            ViewFactory fallbackViewFactory,
            PlayerContext playerContext,
            AdPlaybackController eventSink,
            Handler mainHandler,
            AutoHideController state,
            ArrayList controlList,
            ThumbnailLoader loader,
            MediaRouter mediaRouter,
            SessionManager castSessionManager,
            SeekDispatcher seekDispatcher,
            ChapterController overlayController,
            CardViewHolder adsRunner,
            QualitySelector qualitySelector,
            AudioTrackSelector audioTrackSelector,
            ControlsEventSender controlsEventSender,
            CaptionsSelector captionsSelector,
            EventTracker eventTracker,
            PlayerBridge adBreakSelector,
            AdSkipper adRequestSelector,
            Navigator navigator
    ) {
        this.model = ads;
        this.castingManager = castConnectionHandler;
        this.viewFactory = viewFactory;
        this.fallbackViewFactory = fallbackViewFactory;
        this.playerContext = playerContext;
        this.eventSink = eventSink;
        this.adsRunner = adsRunner;
        this.mainHandler = mainHandler;
        this.state = state;
        this.controlList = controlList;
        this.castSessionManager = castSessionManager;
        this.options = seekDispatcher;
        this.overlayState = overlayController;
        this.qualitySelector = qualitySelector;
        this.audioTrackSelector = audioTrackSelector;
        this.strings = controlsEventSender;
        this.captionsSelector = captionsSelector;
        this.eventTracker = eventTracker;
        this.playlistController = loader;
        this.mediaRouter = mediaRouter;
        this.adBreakSelector = adBreakSelector;
        this.adRequestSelector = adRequestSelector;
        this.navigator = navigator;

        // On the main looper the map is filled before the constructor returns; on any other thread
        // it stays empty until the posted task runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            buildComponents();
        } else {
            // Captures this explicitly so the lambda calls buildComponents on this instance once
            // it runs on the handler's thread.
            PlayerUiController self = this;
            this.mainHandler.post(() -> self.buildComponents());
        }
    }

    // Creates every UI view model and registers it under its control type.
    private void buildComponents() {
        // One cache per build, used only by the control bar view model created below.
        MediaCache mediaCache = new MediaCache();
        ControlsViewModel controls =
                new ControlsViewModel(
                        viewFactory.controlsDispatcher,
                        strings,
                        viewFactory.playlistDispatcher,
                        viewFactory.adDispatcher,
                        viewFactory.playbackDispatcher);

        components.put(ControlType.PLAYER_CONTROLS_CONTAINER, controls);

        NextUpViewModel nextUp =
                new NextUpViewModel(
                        viewFactory.controlsDispatcher,
                        viewFactory.playlistDispatcher,
                        viewFactory.seekDispatcher,
                        viewFactory.viewableDispatcher,
                        viewFactory.adDispatcher,
                        playerContext,
                        adsRunner,
                        eventTracker,
                        eventSink,
                        viewFactory.playbackDispatcher);

        components.put(ControlType.NEXT_UP, nextUp);

        IdleTimeoutViewModel overlayView =
                new IdleTimeoutViewModel(
                        eventSink,
                        state,
                        viewFactory.controlsDispatcher);

        components.put(ControlType.SIDE_SEEK, overlayView);

        AdBreakViewModel adBreakView =
                new AdBreakViewModel(
                        castingManager,
                        state,
                        state,
                        viewFactory.controlsDispatcher,
                        viewFactory.adDispatcher);

        components.put(ControlType.LOGO_VIEW, adBreakView);

        components.put(
                ControlType.ERROR,
                new ErrorViewModel(
                        viewFactory.playerSetupDispatcher,
                        viewFactory.controlsDispatcher,
                        viewFactory.playbackDispatcher,
                        viewFactory.playlistDispatcher));

        components.put(
                ControlType.OVERLAY,
                new OverlayViewModel(
                        playerContext,
                        viewFactory.playbackDispatcher,
                        viewFactory.playlistDispatcher,
                        viewFactory.playerSetupDispatcher,
                        viewFactory.controlsDispatcher,
                        viewFactory.adDispatcher,
                        viewFactory.fullscreenDispatcher,
                        viewFactory.castDispatcher));

        // Each method fetches CASTING_MENU when called, not when the bridge is created, because
        // CastViewModel is registered only near the end of this method.
        final CastingMenuBridge castingMenuBridge = new CastingMenuBridge() {
            @Override
            public void showCastingMenu() {
                // The lookup runs on the calling thread; only the visibility change is posted, so
                // it runs on the handler's thread.
                BaseViewModel castingMenu = (BaseViewModel) components.get(ControlType.CASTING_MENU);
                mainHandler.post(() -> {
                    if (castingMenu != null) {
                        castingMenu.setVisible(true);
                    }
                });
            }

            @Override
            public LiveData getCastingState() {
                CastViewModel castView = (CastViewModel) components.get(ControlType.CASTING_MENU);
                // Without a cast model, each call returns a new LiveData holding DISCONNECTED;
                // observers of that object never receive later cast updates.
                return castView != null ? castView.getStateLive() : new MutableLiveData(ConnectionState.DISCONNECTED);
            }

            @Override
            public LiveData isCastingActive() {
                CastViewModel castView = (CastViewModel) components.get(ControlType.CASTING_MENU);
                return castView != null ? castView.getCastAvailableLive() : new MutableLiveData(false);
            }

            @Override
            public LiveData getCastingDeviceName() {
                CastViewModel castView = (CastViewModel) components.get(ControlType.CASTING_MENU);
                // The fallback is a fresh LiveData holding an empty string, so each call without a
                // cast model yields a separate object.
                return castView != null ? castView.getRouteLive() : new MutableLiveData("");
            }

            @Override
            public void resetCastingMenu() {
                CastViewModel castView = (CastViewModel) components.get(ControlType.CASTING_MENU);
                // Without a cast model this call does nothing.
                if (castView != null) {
                    castView.disconnect();
                }
            }
        };

        // Receives the controls container model and the casting bridge, so this model reaches the
        // cast menu only through the bridge.
        PlayerViewModel playerViewModel =
                new PlayerViewModel(
                        castingManager,
                        playerContext,
                        eventSink,
                        adsRunner,
                        viewFactory.playerSetupDispatcher,
                        viewFactory.controlsDispatcher,
                        viewFactory.playbackDispatcher,
                        viewFactory.playlistDispatcher,
                        viewFactory.seekDispatcher,
                        viewFactory.adDispatcher,
                        viewFactory.fullscreenDispatcher,
                        viewFactory.castDispatcher,
                        state,
                        state,
                        controls,
                        playerContext.stateTracker,
                        castingMenuBridge);

        components.put(ControlType.CENTER_CONTROLS, playerViewModel);

        new ArrayList<>().add(nextUp);

        CaptionsViewModel captionsMenu =
                new CaptionsViewModel(
                        viewFactory.captionDispatcher,
                        viewFactory.playlistDispatcher,
                        viewFactory.controlsDispatcher,
                        state,
                        captionsSelector);

        components.put(ControlType.SETTINGS_CAPTIONS_SUBMENU, captionsMenu);

        QualityViewModel qualityMenu = new QualityViewModel(
                model,
                viewFactory.qualityDispatcher,
                viewFactory.playlistDispatcher,
                viewFactory.controlsDispatcher,
                state,
                qualitySelector);
        components.put(ControlType.SETTINGS_QUALITY_SUBMENU, qualityMenu);
        AudioTracksViewModel audioTracksMenu = new AudioTracksViewModel(viewFactory.audioTrackDispatcher, viewFactory.playlistDispatcher, viewFactory.controlsDispatcher, state, audioTrackSelector);
        components.put(ControlType.SETTINGS_AUDIOTRACKS_SUBMENU, audioTracksMenu);

        PlaybackSubmenuViewModel playbackMenu = new PlaybackSubmenuViewModel(playerContext, eventSink, viewFactory.playbackDispatcher, viewFactory.playlistDispatcher, viewFactory.seekDispatcher, viewFactory.controlsDispatcher, state);
        components.put(ControlType.SETTINGS_PLAYBACK_SUBMENU, playbackMenu);
        // The settings menu gets a list that holds only the center-controls model.
        List settingsControls = new ArrayList<>();
        settingsControls.add(playerViewModel);
        PlayerSettingsViewModel settingsMenu =
                new PlayerSettingsViewModel(
                        viewFactory.controlsDispatcher,
                        viewFactory.playlistDispatcher,
                        viewFactory.fullscreenDispatcher,
                        qualityMenu,
                        captionsMenu,
                        audioTracksMenu,
                        playbackMenu,
                        mainHandler,
                        eventSink,
                        playerContext.stateTracker,
                        settingsControls,
                        state);

        components.put(ControlType.SETTINGS_MENU, settingsMenu);
        // The show and open methods post their changes to mainHandler, while isMenuOpen reads
        // visibility at once on the calling thread.
        final SettingsMenuListener settingsMenuListener = new SettingsMenuListener() {
            @Override
            public void setMenuOpen(boolean opened) {
                BaseViewModel settingsMenu = (BaseViewModel) components.get(ControlType.SETTINGS_MENU);
                // Captures the menu found at call time; if nothing was registered, the posted task
                // does nothing.
                mainHandler.post(() -> {
                    if (settingsMenu != null) {
                        settingsMenu.setVisible(opened);
                    }
                });
            }

            @Override
            public boolean isMenuOpen() {
                BaseViewModel settingsMenu = (BaseViewModel) components.get(ControlType.SETTINGS_MENU);
                // A menu that is missing, or whose visibility LiveData has no value yet, counts as
                // closed.
                Boolean visible = settingsMenu != null ? (Boolean) settingsMenu.getVisibility().getValue() : null;
                // Because setMenuOpen only posts its change, isMenuOpen called before that task
                // runs still returns the old value.
                return visible != null ? visible : false;
            }

            @Override
            public void openCaptionsMenu() {
                BaseViewModel settingsMenu = (BaseViewModel) components.get(ControlType.SETTINGS_MENU);
                mainHandler.post(() -> {
                    if (settingsMenu != null) {
                        // The menu is made visible first, then switched to the captions submenu in
                        // the same posted task, so both happen in one step on the handler's
                        // thread.
                        settingsMenu.setVisible(true);
                        ((PlayerSettingsViewModel) settingsMenu).setSettings(ControlType.SETTINGS_CAPTIONS_SUBMENU);
                    }
                });
            }

            @Override
            public void openPlaybackMenu() {
                BaseViewModel settingsMenu = (BaseViewModel) components.get(ControlType.SETTINGS_MENU);
                mainHandler.post(() -> {
                    if (settingsMenu != null) {
                        // Same sequence as openCaptionsMenu, but it selects the playback submenu.
                        settingsMenu.setVisible(true);
                        ((PlayerSettingsViewModel) settingsMenu).setSettings(ControlType.SETTINGS_PLAYBACK_SUBMENU);
                    }
                });
            }
        };

        // Method reference, so each call reads the PLAYLIST entry at that moment.
        PlaylistToggle togglePlaylist = this::togglePlaylistInteraction;

        // Gets the thumbnail loader that is stored in the playlistController field.
        FullscreenViewModel fullscreenMenu =
                new FullscreenViewModel(
                        viewFactory.controlsDispatcher,
                        viewFactory.fullscreenDispatcher,
                        overlayState,
                        playlistController,
                        eventSink
                );

        final ChapterMenuBridge chapterMenuBridge = new ChapterMenuBridge() {
            @Override
            public LiveData getChapterTitle() {
                // containsKey guards the lookup; the value found there is cast to
                // ViewModelCallback.
                ViewModelCallback chapters = components.containsKey(ControlType.CHAPTERS) ?
                        (ViewModelCallback) components.get(ControlType.CHAPTERS) : null;
                // When nothing is registered, each call returns a fresh LiveData holding an empty
                // title.
                return chapters != null ? chapters.getTitle() : new MutableLiveData("");
            }

            @Override
            public LiveData isChapterMenuVisible() {
                ViewModelCallback chapters = components.containsKey(ControlType.CHAPTERS) ?
                        (ViewModelCallback) components.get(ControlType.CHAPTERS) : null;

                return chapters != null ? chapters.getMenuVisible() : new MutableLiveData(false);
            }

            @Override
            public LiveData getChapterList() {
                ViewModelCallback chapters = components.containsKey(ControlType.CHAPTERS) ?
                        (ViewModelCallback) components.get(ControlType.CHAPTERS) : null;
                // The fallback LiveData is created without a value, so getValue on it returns
                // null.
                return chapters != null ? chapters.getChapters() : new MutableLiveData();
            }

            @Override
            public void resetChapterMenu() {
                ViewModelCallback chapters = components.containsKey(ControlType.CHAPTERS) ?
                        (ViewModelCallback) components.get(ControlType.CHAPTERS) : null;
                // Reset is skipped when nothing is registered under CHAPTERS.
                if (chapters != null) {
                    chapters.reset();
                }
            }
        };

        // From this point on, the chapter bridge resolves every call to this entry.
        components.put(ControlType.CHAPTERS, fullscreenMenu);

        // Receives most dispatchers, together with the playlist toggle, the settings listener, the
        // settings model, the chapter bridge and this build's media cache.
        ControlbarViewModel controlsViewModel =
                new ControlbarViewModel(
                        mainHandler,
                        castingManager,
                        playerContext,
                        eventSink,
                        adsRunner,
                        eventTracker,
                        viewFactory.playerSetupDispatcher,
                        viewFactory.playbackDispatcher,
                        viewFactory.playlistDispatcher,
                        viewFactory.volumeDispatcher,
                        viewFactory.fullscreenDispatcher,
                        viewFactory.seekDispatcher,
                        viewFactory.captionDispatcher,
                        viewFactory.bufferDispatcher,
                        viewFactory.controlsDispatcher,
                        strings,
                        viewFactory.adDispatcher,
                        togglePlaylist,
                        settingsMenuListener,
                        settingsMenu,
                        state,
                        state,
                        playlistController,
                        controls,
                        options,
                        chapterMenuBridge,
                        captionsSelector,
                mediaCache);

        // Appends to the list passed in by the constructor's caller, so that caller's list now
        // holds the control bar model too.
        controlList.add(controlsViewModel);
        components.put(ControlType.CONTROLBAR, controlsViewModel);
        // The related view model gets the control bar, center controls and next-up models as its
        // related controls.
        ArrayList<BaseViewModel> relatedControls = new ArrayList<>();
        relatedControls.add(controlsViewModel);
        relatedControls.add(playerViewModel);
        relatedControls.add(nextUp);
        components.put(
                ControlType.PLAYLIST,
                new RelatedViewModel(
                        model,
                        viewFactory.controlsDispatcher,
                        viewFactory.playlistDispatcher,
                        viewFactory.viewableDispatcher,
                        viewFactory.playbackDispatcher,
                        viewFactory.fullscreenDispatcher,
                        playerContext,
                        adsRunner,
                        playerContext.stateTracker,
                        relatedControls,
                        eventTracker,
                        eventSink));

        // The cast model gets only the control bar and center controls models.
        ArrayList<BaseViewModel> controlBarControls = new ArrayList<>();
        controlBarControls.add(controlsViewModel);
        controlBarControls.add(playerViewModel);
        CastViewModel castViewModel = new CastViewModel(
                viewFactory.controlsDispatcher,
                eventSink,
                playerContext.stateTracker,
                controlBarControls,
                state,
                mediaRouter,
                castSessionManager,
                viewFactory.playbackDispatcher,
                navigator
                );
        // Once this entry exists, the casting bridge returns this model's LiveData objects instead
        // of fresh defaults.
        components.put(ControlType.CASTING_MENU, castViewModel);
        // A new image cache is created for the ad UI, and controlsDispatcher is passed twice.
        AdViewModel adsUi =
                new AdViewModel(
                        model,
                        viewFactory.controlsDispatcher,
                        viewFactory.adDispatcher,
                        viewFactory.fullscreenDispatcher,
                        viewFactory.controlsDispatcher,
                        adBreakSelector,
                        adRequestSelector,
                        playerContext,
                        state,
                        new ImageCache()
                );
        components.put(ControlType.ADS_CONTROL, adsUi);
    }

    /**
     * Shared with most view models; updateConfig writes its playing and imaActive flags directly.
     */
    private AutoHideController state;
    /**
     * Used both to run the deferred build and to move visibility changes and config updates onto
     * its thread.
     */
    Handler mainHandler;
    /**
     * Same list object the constructor received, so additions here are visible to its owner.
     */
    private List controlList;
    private PlayerStateTracker castingManager;
    private PlayerContext playerContext;
    /**
     * Holds the ThumbnailLoader constructor argument and is passed to the fullscreen and control
     * bar models.
     */
    private ThumbnailLoader playlistController;

    /**
     * Walks ControlType in enum declaration order, not in the order entries were added, and calls
     * onAttach on each registered model.
     */
    private void applyConfig(PlayerConfig config) {
        for (ControlType control : ControlType.values()) {
            // Types in the shared list are skipped even when a model is registered for them.
            if (!(SharedLists.items.contains(control))) {
                BaseViewModel viewModel = (BaseViewModel) components.get(control);
                // Types with no registered model, such as any that buildComponents never adds, are
                // skipped.
                if (viewModel != null) {
                    viewModel.onAttach(config);
                }
            }
        }
    }

    /**
     * Target of the posted lambda in updateConfig; it delegates without any other work.
     */
    private void postApplyConfig(PlayerConfig config) {
        applyConfig(config);
    }

    /**
     * Flips the related view's visibility and starts or pauses related content to match; the
     * result is the new visibility.
     */
    private boolean togglePlaylistInteraction() {
        RelatedViewModel viewModel = (RelatedViewModel) components.get(ControlType.PLAYLIST);
        if (viewModel != null) {
            // If the visibility LiveData has no value yet, nothing changes and the result is
            // false, the same as when no PLAYLIST model exists.
            Boolean visible = (Boolean) viewModel.getVisibility().getValue();
            if (visible != null) {
                // Example: visible true gives now false, so the view hides, pauseRelated runs and
                // false is returned; visible false gives now true, so completeRelated runs and
                // true is returned.
                boolean now = !visible;
                viewModel.setVisible(now);
                if (now) {
                    viewModel.completeRelated("interaction", "interaction");
                } else {
                    viewModel.pauseRelated("interaction");
                }
                return now;
            }
        }
        return false;
    }

    /**
     * Resets the flags at once on the calling thread, but the config reaches the view models only
     * when applyConfig runs on the main thread.
     */
    public final void updateConfig(PlayerConfig player) {
        // Both flags are cleared before any view model sees the new config.
        state.playing = false;
        state.imaActive = false;
        // Off the main looper the update is posted to the same handler as a deferred build, so an
        // update posted after construction runs after that build.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyConfig(player);
        } else {
            PlayerUiController controller = this;
            mainHandler.post(() -> controller.postApplyConfig(player));
        }
    }
}
