/*
 * Mirrors player and ad state in plain fields: the constructor subscribes this one object to many
 * event types on the given dispatchers, and each handler copies values from its event into fields,
 * many of them public, that the PlayerModel getters return. Two reset paths share
 * resetPlaybackState: resetForNewPlaylist rebuilds everything from the current config, while
 * onPlaylistItemSelected clears only per-item data. Every handler that clears playing also clears
 * adType, and onAdBreak is the only place that sets playing to true. The config must be non-null
 * from construction on, because the constructor and resetForNewPlaylist read it.
 */
package app.jsbridge;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.a_2;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

import ads.events.AdEventDispatcher;
import ads.events.AudioTrackDispatcher;
import ads.events.BufferDispatcher;
import ads.events.CaptionDispatcher;
import ads.events.CastDispatcher;
import ads.events.ControlsDispatcher;
import ads.events.FullscreenEventDispatcher;
import ads.events.LevelsEventDispatcher;
import ads.events.PlaybackEventDispatcher;
import ads.events.PlaylistEventDispatcher;
import ads.events.PlayerSetupDispatcher;
import ads.events.SeekEventDispatcher;
import ads.events.VolumeEventDispatcher;
import ads.model.AdSystem;
import app.event.AdBreakEvent2;
import app.event.AdItemEvent;
import events.AdProgressEvent;
import app.event.AdProgressUpdateEvent;
import app.event.AdStateEvent;
import app.event.AdTagEvent;
import app.event.BandwidthEvent;
import app.event.CountEvent;
import app.event.CuesEvent;
import app.event.ErrorEvent;
import app.event.FullscreenEvent;
import app.event.FullscreenEvent2;
import app.event.IndexEvent;
import app.event.IndexEvent2;
import app.event.InteractionEvent;
import app.event.ListIndexEvent;
import app.event.MuteEvent;
import app.event.PlaylistEntriesEvent;
import app.event.PlaylistItemEvent;
import app.event.PlaylistItemSelectedEvent;
import app.event.ProgressEvent;
import app.event.QualityChangedEvent;
import app.event.RateEvent;
import app.event.SeekEvent;
import app.event.SeekRangeEvent;
import app.event.SetupErrorEvent;
import app.event.StateEvent;
import app.event.TimeEvent;
import app.event.TimeRangeEvent;
import app.event.ToggleEvent;
import app.event.TracksEvent;
import app.event.WarningEvent;

import eventtypes.AdEvent;
import eventtypes.AudioEvent;
import eventtypes.BufferEvent;
import eventtypes.CaptionEvent;
import eventtypes.CastEventType;
import eventtypes.ControlEvent;
import eventtypes.FullscreenEventType;
import eventtypes.LevelsEventType;
import eventtypes.PlaybackEventType;
import eventtypes.PlaylistEvent;
import eventtypes.SeekEventType;
import eventtypes.SetupEvent;
import eventtypes.VolumeEventType;

import player.ControlType;
import com.jwplayer.pub.api.PlayerState;

import listeners.AdBreakListener;
import listeners.AdCompleteListener;
import listeners.AdEventListener;
import listeners.AdMessageListener;
import listeners.AdPauseListener;
import listeners.AdPlayListener;
import listeners.AdTagListener;
import listeners.AdTimeListener;
import listeners.BufferListener;
import listeners.BufferingListener;
import listeners.CompleteListener;
import listeners.ControlsEventListener;
import listeners.ErrorListener;
import listeners.ErrorListener2;
import listeners.IdleListener;
import listeners.InteractionListener;
import listeners.LevelsChangedListener;
import listeners.LevelsListener;
import listeners.ListIndexListener;
import listeners.MuteListener;
import listeners.PauseListener;
import listeners.PlaybackRateListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;
import listeners.RateListener;
import listeners.SeekedListener;
import listeners.TimeListener;
import listeners.ToggleListener;
import listeners.TracksListener;
import listeners.ViewableListener;
import listeners.VisualQualityListener;
import listeners.VolumeListener;

/**
 * Keeps a snapshot of the player state, updated from the dispatched player and ad events.
 */
public final class PlayerStateTracker implements AdEventListener, AdTagListener, AdBreakListener, AdPauseListener,
        AdPlayListener, AdTimeListener, ErrorListener2, AdCompleteListener, BufferingListener, TracksListener,
        BufferListener, ListIndexListener, ToggleListener, CompleteListener, InteractionListener, ErrorListener,
        AdMessageListener, IdleListener, LevelsChangedListener, LevelsListener, MuteListener, PauseListener,
        ControlsEventListener, PlaybackRateListener, PlaylistItemListener, PlaylistListener, SeekedListener,
        RateListener, TimeListener, ViewableListener, VisualQualityListener, VolumeListener, PlayerModel {

    /**
     * Starts IDLE and is overwritten by the state-setting handlers; resetForNewPlaylist puts it
     * back to IDLE.
     */
    public PlayerState state = PlayerState.IDLE;
    public double position;
    public PlayerConfig config;
    private boolean controlBarVisible;
    /**
     * 100 unless config.g() is true, in which case construction and resetForNewPlaylist set 0
     * together with muted; onCount overwrites it with the event's count.
     */
    public int volume = 100;
    public boolean muted;
    public boolean fullscreen;
    /**
     * Filled from config.l() by resetForNewPlaylist and replaced by onCues; it may be null.
     */
    public List playlist;
    public int playlistIndex;
    /**
     * Set by onPlaylistItem from the event's ad system and cleared to null wherever playing is
     * cleared.
     */
    public AdSystem adType;
    public double bufferedPosition;
    public PlaylistItem currentItem;
    public List audioTracks;
    public int audioTrackIndex;
    public List qualityLevels;
    public int qualityLevelIndex;
    private double duration;
    /**
     * Holds the last QualityChangedEvent as received; resetPlaybackState sets it back to null.
     */
    public QualityChangedEvent levelSelector;
    public boolean captionsEnabled;
    public List captionTracks;
    public int captionsIndex;
    /**
     * 1.0 at start and after resetForNewPlaylist; onRate replaces it, while onPlaylistItemSelected
     * leaves it alone.
     */
    public double playbackRate = 1.0;
    public int adBreakIndex;
    public boolean playing;
    /**
     * false after resetForNewPlaylist until onToggle reports its enabled flag.
     */
    public boolean playerReady;
    /**
     * Taken from config.p().x() at construction and on reset, and set directly by
     * setControlsVisible.
     */
    public boolean controlsVisible;
    public double seekPosition;
    /**
     * Begins at -1; resetForNewPlaylist, onPlaylistItemSelected and onAdTag write 0 and
     * onBandwidth writes the bandwidth value, so -1 lasts only until one of them runs.
     */
    private double seekTarget = -1;
    public boolean controlsHidden;

    /**
     * playerConfig must be non-null, and it is stored before it is read. Mute is assigned only
     * when config.g() is true; otherwise the field defaults of false and 100 already equal what
     * resetForNewPlaylist sets in that case.
     */
    public PlayerStateTracker(PlaybackEventDispatcher playbackEvents, AdEventDispatcher adEvents, AudioTrackDispatcher audioEvents, BufferDispatcher bufferEvents, CaptionDispatcher captionEvents, PlaylistEventDispatcher playlistEvents, LevelsEventDispatcher levelsEvents, SeekEventDispatcher seekEvents, VolumeEventDispatcher volumeEvents, ControlsDispatcher controlsEvents, FullscreenEventDispatcher fullscreenEvents, PlayerSetupDispatcher setupEvents, CastDispatcher castEvents, PlayerConfig playerConfig) {
        this.config = playerConfig;
        this.controlsVisible = this.config.p().x();
        if (this.config.g()) {
            this.muted = true;
            this.volume = 0;
        }
        // Each call subscribes this same instance, so events posted on these dispatchers reach the
        // handlers below for the whole life of the tracker.
        playbackEvents.addListener(PlaybackEventType.BUFFER, this);
        captionEvents.addListener(CaptionEvent.CAPTIONS_LIST, this);
        captionEvents.addListener(CaptionEvent.CAPTIONS_CHANGED, this);
        fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        playbackEvents.addListener(PlaybackEventType.IDLE, this);
        playbackEvents.addListener(PlaybackEventType.PAUSE, this);
        playbackEvents.addListener(PlaybackEventType.PLAY, this);
        playbackEvents.addListener(PlaybackEventType.COMPLETE, this);
        playbackEvents.addListener(PlaybackEventType.ERROR, this);
        setupEvents.addListener(SetupEvent.SETUP_ERROR, this);
        playlistEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEvent.PLAYLIST, this);
        seekEvents.addListener(SeekEventType.TIME, this);
        seekEvents.addListener(SeekEventType.SEEKED, this);
        levelsEvents.addListener(LevelsEventType.LEVELS, this);
        levelsEvents.addListener(LevelsEventType.VISUAL_QUALITY, this);
        audioEvents.addListener(AudioEvent.AUDIO_TRACKS, this);
        audioEvents.addListener(AudioEvent.AUDIO_TRACK_CHANGED, this);
        volumeEvents.addListener(VolumeEventType.MUTE, this);
        volumeEvents.addListener(VolumeEventType.VOLUME, this);
        playbackEvents.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        controlsEvents.addListener(ControlEvent.CONTROLBAR_VISIBILITY, this);
        bufferEvents.addListener(BufferEvent.BUFFER_CHANGE, this);
        levelsEvents.addListener(LevelsEventType.LEVELS_CHANGED, this);
        adEvents.addListener(AdEvent.AD_PLAY, this);
        adEvents.addListener(AdEvent.AD_PAUSE, this);
        adEvents.addListener(AdEvent.AD_COMPLETE, this);
        adEvents.addListener(AdEvent.AD_TIME, this);
        adEvents.addListener(AdEvent.AD_BREAK_END, this);
        adEvents.addListener(AdEvent.AD_IMPRESSION, this);
        castEvents.addListener(CastEventType.CAST, this);
    }

    /**
     * Shared by both reset paths: the track, caption and quality lists become null and their
     * indexes -1, so no index outlives the list it pointed into.
     */
    private void resetPlaybackState() {
        this.qualityLevels = null;
        this.audioTracks = null;
        this.levelSelector = null;
        this.captionTracks = null;
        this.qualityLevelIndex = -1;
        this.audioTrackIndex = -1;
        this.captionsIndex = -1;
    }

    @Override
    public final void onQualityChanged(QualityChangedEvent qualityChanged) {
        this.levelSelector = qualityChanged;
    }

    @Override
    public final void onAdProgressUpdate(AdProgressUpdateEvent progressUpdate) {
        this.state = PlayerState.PLAYING;
        this.playing = false;
        this.adType = null;
    }

    @Override
    public final void onSeekRange(SeekRangeEvent seekRange) {
        // The range end feeds both bufferedPosition and duration, so a range from 12.5 to 300
        // gives position 12.5, bufferedPosition 300 and duration 300.
        this.position = seekRange.getFrom();
        this.bufferedPosition = seekRange.getTo();
        this.duration = seekRange.getTo();
    }

    @Override
    public final void onAdTag(AdTagEvent adTag) {
        // IMA_DAI tags leave the state PLAYING while any other ad system marks COMPLETE; both
        // cases clear playing and adType and zero both seek fields.
        if (adTag.getAdItem() == AdSystem.IMA_DAI) {
            this.state = PlayerState.PLAYING;
        } else {
            this.state = PlayerState.COMPLETE;
        }
        this.playing = false;
        this.adType = null;
        this.seekTarget = 0.0;
        this.seekPosition = 0.0;
    }

    @Override
    public final void onCues(CuesEvent cues) {
        this.playlist = cues.getCues();
    }

    @Override
    public final void onPlaylistEntries(PlaylistEntriesEvent entries) {
        // List and index come from one event, so the stored index matches the list it arrived with
        // until onProgress replaces the index alone.
        this.audioTracks = entries.getEntries();
        this.audioTrackIndex = entries.getIndex();
    }

    @Override
    public final void onCount(CountEvent count) {
        this.volume = count.getCount();
    }

    @Override
    public final void onProgress(ProgressEvent progress) {
        this.audioTrackIndex = progress.getProgress();
    }

    @Override
    public final void onTimeRange(TimeRangeEvent timeRange) {
        this.adBreakIndex = timeRange.getIndex();
    }

    @Override
    public final void onToggle(ToggleEvent toggle) {
        this.playerReady = toggle.isEnabled();
    }

    @Override
    public final PlayerState getState() {
        return this.state;
    }

    /**
     * Only swaps the reference; controlsVisible, muted and volume are derived from the config
     * again only by resetForNewPlaylist.
     */
    @Override
    public final void setConfig(PlayerConfig playerConfig) {
        this.config = playerConfig;
    }

    @Override
    public final void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public final void onAdProgress(AdProgressEvent adProgress) {
        this.state = PlayerState.PAUSED;
    }

    @Override
    public final double getPosition() {
        return this.position;
    }

    /**
     * The two branches differ only in calling u or k with PLAYER_CONTROLS_CONTAINER on a builder
     * seeded from config.r.
     */
    public final void setControlsVisible(boolean visible) {
        a_2 cfg;
        if (visible) {
            cfg = new a_2.b_2(this.config.r)
                    .u(ControlType.PLAYER_CONTROLS_CONTAINER)
                    .c();
        } else {
            cfg = new a_2.b_2(this.config.r)
                    .k(ControlType.PLAYER_CONTROLS_CONTAINER)
                    .c();
        }

        // config is reassigned to one rebuilt from the old config with the new value passed to P,
        // so getConfig returns the rebuilt config afterwards; controlsVisible changes only once
        // that rebuild has returned without throwing.
        this.config = new com.jwplayer.pub.api.configuration.PlayerConfig.c_2(this.config).P(cfg).f();
        this.controlsVisible = visible;
    }

    @Override
    public final boolean isMuted() {
        return this.muted;
    }

    @Override
    public final void onAdState(AdStateEvent adState) {
        this.state = PlayerState.BUFFERING;
    }

    @Override
    public final void onComplete(SetupErrorEvent setupError) {
        this.state = PlayerState.COMPLETE;
        this.playing = false;
        this.adType = null;
    }

    @Override
    public final double getDuration() {
        // duration is written only by onSeekRange and zeroed by both reset paths, so it reads 0
        // until the first seek range arrives.
        return this.duration;
    }

    @Override
    public final void onState(StateEvent stateEvent) {
        this.muted = stateEvent.isEnabled();
    }

    @Override
    public final boolean isControlBarVisible() {
        return this.controlBarVisible;
    }

    @Override
    public final void onTracks(TracksEvent tracks) {
        // Replaces the caption list and its selected index together; onIndex can later move the
        // index alone.
        this.captionTracks = tracks.getTracks();
        this.captionsIndex = tracks.getSelectedIndex();
    }

    @Override
    public final boolean isFullscreen() {
        return this.controlsHidden;
    }

    @Override
    public final PlayerConfig getConfig() {
        return this.config;
    }

    @Override
    public final void onBandwidth(BandwidthEvent bandwidth) {
        this.seekPosition = bandwidth.getBufferLength();
        this.bufferedPosition = bandwidth.getBandwidth();
        this.seekTarget = bandwidth.getBandwidth();
    }

    @Override
    public final void onListIndex(ListIndexEvent listIndex) {
        // Replaces the quality list and its index together; onIndexChanged can later move the
        // index alone.
        this.qualityLevels = listIndex.getEntries();
        this.qualityLevelIndex = listIndex.getIndex();
    }

    /**
     * Returns the tracker to its starting values, taking playlist, controls and mute from the
     * current config; fullscreen, captionsEnabled, playing and adType keep their values.
     */
    public final void resetForNewPlaylist() {
        this.state = PlayerState.IDLE;
        this.playlist = this.config.l();
        this.currentItem = null;
        this.playlistIndex = 0;
        // Picks the first item only when the list is non-empty: with three items currentItem
        // becomes element 0, and with an empty or null list it stays null.
        if (this.playlist != null) {
            List list = this.playlist;
            int i = this.playlistIndex;
            if (list.size() > i) {
                this.currentItem = (PlaylistItem) this.playlist.get(i);
            }
        }
        this.controlsVisible = this.config.p().x();
        // Unlike the constructor, both branches assign, so a config change between resets takes
        // effect in either direction; g() turning false after true restores muted false and volume
        // 100.
        if (this.config.g()) {
            this.muted = true;
            this.volume = 0;
        } else {
            this.muted = false;
            this.volume = 100;
        }
        this.playerReady = false;
        this.playbackRate = 1.0;
        // Clears track and quality data before zeroing positions; seekTarget returns to 0 here
        // rather than to its initial -1.
        resetPlaybackState();
        this.position = 0.0;
        this.seekPosition = 0.0;
        this.bufferedPosition = 0.0;
        this.seekTarget = 0.0;
        this.duration = 0.0;
        this.adBreakIndex = 0;
    }

    @Override
    public final void onAdBreak(AdBreakEvent2 adBreak) {
        this.state = PlayerState.PLAYING;
        this.playing = true;
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        this.captionsEnabled = fullscreenEvent.isFullscreen();
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItem) {
        this.adType = playlistItem.getAdItem();
    }

    @Override
    public final void onError(ErrorEvent error) {
        this.state = PlayerState.ERROR;
        this.playing = false;
        this.adType = null;
    }

    @Override
    public final void onMute(MuteEvent mute) {
        this.fullscreen = mute.getMuted();
    }

    @Override
    public final void onFullscreenChanged(FullscreenEvent2 fullscreenChanged) {
        this.controlBarVisible = fullscreenChanged.getFullscreen();
    }

    @Override
    public final void onRate(RateEvent rate) {
        this.playbackRate = rate.getRate();
    }

    @Override
    public final void onPlaylistItemSelected(PlaylistItemSelectedEvent selected) {
        // Clears the same per-item data as resetForNewPlaylist but keeps state, playlist, mute,
        // volume, playbackRate and playerReady.
        this.playlistIndex = selected.getIndex();
        this.currentItem = selected.getPlaylistItem();
        this.playing = false;
        this.adType = null;
        resetPlaybackState();
        this.position = 0.0;
        this.seekPosition = 0.0;
        this.bufferedPosition = 0.0;
        this.seekTarget = 0.0;
        this.duration = 0.0;
        this.adBreakIndex = 0;
    }

    @Override
    public final void onTime(TimeEvent time) {
        this.position = time.getTime();
    }

    @Override
    public final void onWarning(WarningEvent warning) {
        this.state = PlayerState.ERROR;
    }

    @Override
    public final void onIndex(IndexEvent index) {
        this.captionsIndex = index.getIndex();
    }

    @Override
    public final void onInteraction(InteractionEvent interaction) {
        this.state = PlayerState.PAUSED;
    }

    @Override
    public final void onAdItem(AdItemEvent adItem) {
        // bufferedPosition takes the current duration, so after a seek range ending at 300 it
        // becomes 300, and before any range it becomes 0.
        this.bufferedPosition = this.duration;
        this.playing = false;
        this.adType = null;
    }

    @Override
    public final void onSeek(SeekEvent seek) {
        this.state = PlayerState.IDLE;
        this.playing = false;
        this.adType = null;
    }

    @Override
    public final void onIndexChanged(IndexEvent2 indexChanged) {
        this.qualityLevelIndex = indexChanged.getIndex();
    }
}
