/*
 * Player view model that holds title, description, thumbnail, subtitle and channel LiveData for
 * the current item and decides when controls are visible. onAttach resets the text fields, seeds
 * subtitle and channel from the PlayerConfig, and registers this object for nine event types
 * across five dispatchers. onDetach removes those same nine registrations, and onRelease drops the
 * dispatcher and player references. Attach therefore comes before detach, and release after it.
 * Several handlers show controls when the current PlaybackFlags ask for them or adBreakActive is
 * set, and adBreakActive follows the last fullscreen event.
 */
package app.player2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import ads.events.AdEventDispatcher;
import ads.events.CastDispatcher;
import ads.events.ControlsDispatcher;
import ads.events.FullscreenEventDispatcher;
import ads.events.PlaybackEventDispatcher;
import ads.events.PlaylistEventDispatcher;
import ads.events.PlayerSetupDispatcher;

import app.event.AdProgressUpdateEvent;
import app.event.AdStateEvent;
import app.event.ControlsEvent;
import app.event.FullscreenEvent;
import app.event.MuteEvent;
import app.event.PlayerSetupEvent;
import app.event.PlaylistItemSelectedEvent;
import app.event.PositionEvent;
import app.event.WarningEvent;

import app.jsbridge.PlayerContext;

import com.jwplayer.pub.api.PlayerState;

import listener.AdMessageListener;
import listener.AdStateListener;
import listener.BufferListener;
import listener.CastListener;
import listener.ControlsEventListener;
import listener.ErrorListener2;
import listener.PlayerEventListener;
import listener.PlaylistItemListener;
import listener.PositionListener;

import eventtype.AdEvent;
import eventtype.CastEvent;
import eventtype.FullscreenEventType;
import eventtype.PlaybackEventType;
import eventtype.PlaylistEvent;
import eventtype.SetupEvent;

import uistate.PlaybackFlags;

public final class PlayerViewModel3
        extends BaseViewModel
        implements
        PlayerEventListener,
        ErrorListener2,
    BufferListener,
        AdMessageListener,
        ControlsEventListener,
        CastListener,
        PlaylistItemListener,
        AdStateListener,
        PositionListener {

    private MutableLiveData title = new MutableLiveData();
    private MutableLiveData subtitle = new MutableLiveData();
    private MutableLiveData description = new MutableLiveData();
    private MutableLiveData channel = new MutableLiveData();
    private PlaybackEventDispatcher playbackEvents;
    private PlaylistEventDispatcher playlistEvents;
    private AdEventDispatcher beforePlayEvents;
    private PlayerSetupDispatcher readyEvents;
    private MutableLiveData thumbnailUrl = new MutableLiveData();
    /**
     * Set from each FullscreenEvent's isFullscreen value. While true, it keeps controls visible in
     * every handler that ORs it with shouldShowControls.
     */
    private boolean adBreakActive = false;
    private FullscreenEventDispatcher fullscreenEvents;
    private CastDispatcher castEvents;

    private PlayerContext player;
    /**
     * Copied from PlayerConfig.c() in onAttach and read only by onPosition.
     */
    private boolean autoPlayEnabled2;

    public PlayerViewModel3(
            PlayerContext player,
            PlaybackEventDispatcher dispatcher,
            PlaylistEventDispatcher playlistDispatcher,
            PlayerSetupDispatcher readyDispatcher,
            ControlsDispatcher controlsDispatcher,
            AdEventDispatcher beforePlay,
            FullscreenEventDispatcher fullscreenEvents,
            CastDispatcher castEvents) {
        // The controls dispatcher goes to BaseViewModel; the rest are kept here for listener
        // registration.
        super(controlsDispatcher);
        this.playbackEvents = dispatcher;
        this.playlistEvents = playlistDispatcher;
        this.beforePlayEvents = beforePlay;
        this.readyEvents = readyDispatcher;
        this.fullscreenEvents = fullscreenEvents;
        this.castEvents = castEvents;
        this.player = player;
    }

    @Override
    public final void onAdProgress(final AdProgressUpdateEvent event) {
        // player.uiState must hold a PlaybackFlags value, and player must not have been released,
        // or this cast and dereference fail.
        setVisible(((PlaybackFlags) (player.uiState).get()).shouldShowControls() || adBreakActive);
    }

    @Override
    public final void onControls(final ControlsEvent event) {
        // Any controls event forces the controls visible, regardless of flags.
        setVisible(Boolean.valueOf(true));
    }

    @Override
    public final void onPlayerSetup(final PlayerSetupEvent event) {
        // Same visibility rule as onAdProgress, applied on each setup event.
        setVisible(((PlaybackFlags) (player.uiState).get()).shouldShowControls() || adBreakActive);
    }

    @Override
    public final void onAttach(PlayerConfig player2) {
        super.onAttach(player2);
        autoPlayEnabled2 = player2.c();
        // The text fields are cleared to empty strings on every attach, so data from an earlier
        // item is gone until the next playlist item event.
        title.setValue("");
        description.setValue("");
        thumbnailUrl.setValue("");
        // subtitle and channel are filled through q, not setValue, from the config's e() and d().
        subtitle.q(player2.e());
        channel.q(player2.d());
        playlistEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEvent.PLAYLIST_COMPLETE, this);
        playbackEvents.addListener(PlaybackEventType.PLAY, this);
        playbackEvents.addListener(PlaybackEventType.BUFFER, this);
        readyEvents.addListener(SetupEvent.READY, this);
        readyEvents.addListener(SetupEvent.SETUP_ERROR, this);
        beforePlayEvents.addListener(AdEvent.BEFORE_PLAY, this);
        fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        castEvents.addListener(CastEvent.CAST, this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        playbackEvents.removeListener(PlaybackEventType.PLAY, this);
        playlistEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEvent.PLAYLIST_COMPLETE, this);
        readyEvents.removeListener(SetupEvent.READY, this);
        readyEvents.removeListener(SetupEvent.SETUP_ERROR, this);
        beforePlayEvents.removeListener(AdEvent.BEFORE_PLAY, this);
        playbackEvents.removeListener(PlaybackEventType.BUFFER, this);
        fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        castEvents.removeListener(CastEvent.CAST, this);
    }

    @Override
    public final void onRelease() {
        // After this, attach, detach and the event handlers must not be called, because they
        // dereference the fields nulled here.
        super.onRelease();
        this.playbackEvents = null;
        this.playlistEvents = null;
        this.beforePlayEvents = null;
        this.readyEvents = null;
        this.fullscreenEvents = null;
        this.castEvents = null;
        this.player = null;
    }

    public final LiveData getDescription() {
        return this.description;
    }

    public final LiveData getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    @Override
    public final void onAdState(final AdStateEvent event) {
        setVisible(((PlaybackFlags) (player.uiState).get()).shouldShowControls() || adBreakActive);
    }



    public final LiveData getTitle() {
        return this.title;
    }


    @Override
    public final void onFullscreen(final FullscreenEvent event) {
        // Leaving fullscreen while paused keeps the controls shown
        if (adBreakActive && !event.isFullscreen()
                && player.playbackState.state == PlayerState.PAUSED) {
            setVisible(Boolean.TRUE);
            // In this branch isFullscreen() is false, so adBreakActive becomes false while the
            // controls stay visible. Later handlers then rely on the flags alone.
            adBreakActive = event.isFullscreen();
            return;
        }
        // For example, entering fullscreen sets adBreakActive true, which forces visible controls
        // here and in later flag checks until a non-fullscreen event arrives.
        adBreakActive = event.isFullscreen();
        setVisible(((PlaybackFlags) (player.uiState).get()).shouldShowControls() || adBreakActive);
    }

    public final LiveData getChannel() {
        return this.channel;
    }

    @Override
    public final void onPosition(PositionEvent event) {
        // Each position update shows the controls when autoplay is off and hides them when it is
        // on.
        setVisible(!this.autoPlayEnabled2);
    }

    public final LiveData getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final void onMute(MuteEvent event) {
        // Both store the inverse of the mute state, so a muted event of true stores false in each.
        subtitle.setValue(!event.getMuted());
        channel.setValue(!event.getMuted());
    }



    @Override
    public final void onPlaylistItem(final PlaylistItemSelectedEvent event) {
        // A null title or description becomes an empty string, and a null image leaves the
        // thumbnail empty, so this handler never publishes null.
        String itemTitle = event.getPlaylistItem().n();
        String thumbnail = "";
        if (itemTitle == null) {
            itemTitle = "";
        }
        String itemDescription = event.getPlaylistItem().b();
        if (itemDescription == null) {
            itemDescription = "";
        }
        String image = event.getPlaylistItem().i();
        if (image != null) {
            thumbnail = image;
        }
        title.setValue(itemTitle);
        description.setValue(itemDescription);
        // Protocol-relative image URLs get an explicit https scheme
        thumbnailUrl.setValue(thumbnail.startsWith("//") ? "https:".concat(thumbnail) : thumbnail);

    }



    @Override
    public final void onWarning(final WarningEvent event) {
        // Any warning hides the controls, regardless of flags.
        setVisible((false));
    }






}
