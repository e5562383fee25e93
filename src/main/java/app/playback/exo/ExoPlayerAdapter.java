/*
 * Wraps an ExoPlayer and its DefaultTrackSelector behind CaptionController, mostly forwarding
 * playback calls unchanged. Track choice uses the player's own numbering, 0 for video, 1 for audio
 * and 2 for text. selectTrack records the chosen index in a field, finds the renderer for that
 * type, turns the flat index into a group and track position, and then writes a selection override
 * or clears the overrides. The adapter releases a replaced Surface, and release frees the surface
 * before the player. scheduleMessage fires a metadata callback at a playback position.
 */
package app.playback.exo;

import android.os.Handler;
import android.util.Pair;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;

public final class ExoPlayerAdapter implements CaptionController {
    public final ExoPlayer player;
    private final DefaultTrackSelector trackSelector;
    private final EventDispatcher dispatcher;
    private static final CookieManager cookieManager = new CookieManager();
    /**
     * These hold the last selected index per track type, as read by getSelectedTrackIndex. A value
     * of -1 is how selectTrack clears overrides; audio starts at 0, while video and text start at
     * -1.
     */
    public int videoTrackIndex = -1;
    public int audioTrackIndex = 0;
    public int textTrackIndex = -1;
    private Surface surface;
    private boolean subtitlesEnabled;

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    ExoPlayerAdapter(ExoPlayer player, EventDispatcher dispatcher, DefaultTrackSelector trackSelector) {
        this.player = player;
        this.trackSelector = trackSelector;
        this.dispatcher = dispatcher;
    }

    // Maps the player's track type (0 video, 1 audio, 2 text) to an ExoPlayer renderer type.
    private int getRendererType(int type) {
        switch (type) {
            case 0:
                return C.TRACK_TYPE_VIDEO;
            case 1:
                return C.TRACK_TYPE_AUDIO;
            case 2:
                return C.TRACK_TYPE_TEXT;
            default:
                return 5;
        }
    }

    /**
     * Returns the first renderer whose mapped track groups are not empty and whose player renderer
     * type equals the mapped type, or -1 if there is none. For example, with renderers reporting
     * video, audio and text in that order, type 1 maps to C.TRACK_TYPE_AUDIO and yields index 1.
     */
    private int findRendererIndex(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int type) {
        for (int index = 0; index < mappedTrackInfo.getRendererCount(); ++index)
            if (mappedTrackInfo.getTrackGroups(index).length != 0) {
                int rendererType = getRendererType(type);
                if (rendererType == player.getRendererType(index)) {
                    return index;
                }
            }
        return -1;
    }

    /**
     * Turns a flat track id into a (group, track) pair by counting tracks across groups, where an
     * empty group still takes one id and maps to track 0. With group sizes 2, 0 and 3, ids 0 and 1
     * give (0,0) and (0,1), id 2 gives (1,0), and ids 3 to 5 give (2,0) to (2,2). A negative id,
     * or one past the last slot, returns null.
     */
    private static Pair findTrackPair(int selectedTrackId, TrackGroupArray tracks) {
        int trackCtr = 0;
        for (int x = 0; x < tracks.length; x++) {
            TrackGroup tg = tracks.get(x);
            if (tg.length > 0) {
                for (int y = 0; y < tg.length; y++) {
                    if (selectedTrackId == trackCtr) {
                        return new Pair(x, y);
                    }
                    trackCtr++;
                }
            } else if (selectedTrackId == trackCtr) {
                return new Pair(x, 0);
            } else {
                trackCtr++;
            }
        }
        return null;
    }

    @Override
    public Timeline getTimeline() {
        return player.getCurrentTimeline();
    }

    @Override
    public List getTrackFormats(int rendererType) {
        // Collects every format of the renderer for the given type, group by group and then track
        // by track. Empty groups add nothing, and the list stays empty when no mapping exists yet
        // or no renderer matches.
        List formats = new ArrayList<>();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = this.trackSelector.getCurrentMappedTrackInfo();
        if (null != mappedTrackInfo) {
            int rendererIndex = this.findRendererIndex(mappedTrackInfo, rendererType);
            if (0 <= rendererIndex) {
                TrackGroupArray groups = mappedTrackInfo.getTrackGroups(rendererIndex);
                for (int groupIndex = 0; groupIndex < groups.length; ++groupIndex) {
                    TrackGroup trackGroup = groups.get(groupIndex);
                    for (int trackIndex = 0; trackIndex < trackGroup.length; ++trackIndex) {
                        Format format = trackGroup.getFormat(trackIndex);
                        formats.add(format);
                    }
                }
            }
        }
        return formats;
    }

    @Override
    public void setSpeed(float speedMultiplier) {
        PlaybackParameters pp = new PlaybackParameters(speedMultiplier);
        player.setPlaybackParameters(pp);
    }

    @Override
    public void seekTo(long pos) {
        player.seekTo(pos);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public int getPeriodIndex() {
        return player.getCurrentPeriodIndex();
    }

    @Override
    public int getSelectedTrackIndex(int rendererType) {
        // Uses the same 0/1/2 numbering as getRendererType, since C.TRACK_TYPE_AUDIO is 1; any
        // other type reports 0.
        if (0 == rendererType) {
            return videoTrackIndex;
        } else if (2 == rendererType) {
            return textTrackIndex;
        } else if (C.TRACK_TYPE_AUDIO == rendererType) {
            return audioTrackIndex;
        } else {
            return 0;
        }
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public void seekToDefaultPosition() {
        player.seekToDefaultPosition();
    }

    @Override
    public void addListener(Player.Listener eventListener) {
        this.player.addListener(eventListener);
    }

    @Override
    public void setAudioTrackIndex(int audioTrackIndex) {
        this.audioTrackIndex = audioTrackIndex;
    }

    @Override
    public boolean getPlayWhenReady() {
        return this.player.getPlayWhenReady();
    }

    @Override
    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    /**
     * Each branch stores the index first. Then, only when the selector already has mapped track
     * info, it rebuilds the parameters from the current ones and applies them; without mapped
     * info, only the field changes.
     */
    @Override
    public void selectTrack(int rendererType, int trackIndex) {
        if (2 == rendererType) {
            this.textTrackIndex = trackIndex;
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (null != mappedTrackInfo) {
                int rendererIndex = this.findRendererIndex(mappedTrackInfo, 2);
                DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
                // Clearing the text selection also turns subtitlesEnabled off, but picking a text
                // track does not turn it on.
                if (-1 == trackIndex) {
                    subtitlesEnabled = false;
                    builder.clearSelectionOverrides(rendererIndex);
                } else if (rendererIndex >= 0) {
                    TrackGroupArray groups = mappedTrackInfo.getTrackGroups(rendererIndex);
                    if (groups.length != 0) {
                        // An id that findTrackPair cannot place leaves the builder unchanged, yet
                        // setParameters still runs below.
                        Pair trackPair = findTrackPair(trackIndex, groups);
                        if (trackPair != null) {
                            builder.setSelectionOverride(rendererIndex, groups, new DefaultTrackSelector.SelectionOverride((int) trackPair.first,
                                    (int) trackPair.second));
                        }
                    }
                }
                trackSelector.setParameters(builder);
            }
        } else if (0 == rendererType) {
            // A -1 clears the video override but keeps the last chosen videoTrackIndex, whereas
            // the text and audio branches store -1 as well.
            if (-1 != trackIndex) {
                this.videoTrackIndex = trackIndex;
            }
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (null != mappedTrackInfo) {
                int rendererIndex = this.findRendererIndex(mappedTrackInfo, 0);
                DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
                if (-1 == trackIndex) {
                    builder.clearSelectionOverrides(rendererIndex);
                } else {
                    TrackGroupArray groups = mappedTrackInfo.getTrackGroups(rendererIndex);
                    if (groups.length != 0) {
                        Pair trackPair = findTrackPair(trackIndex, groups);
                        if (trackPair != null) {
                            builder.setSelectionOverride(rendererIndex, groups, new DefaultTrackSelector.SelectionOverride((int) trackPair.first,
                                    (int) trackPair.second));
                        }
                    }
                }
                trackSelector.setParameters(builder);
            }
        } else if (C.TRACK_TYPE_AUDIO == rendererType) {
            this.audioTrackIndex = trackIndex;
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = this.trackSelector.getCurrentMappedTrackInfo();
            if (null != mappedTrackInfo) {
                int rendererIndex = this.findRendererIndex(mappedTrackInfo, C.TRACK_TYPE_AUDIO);
                DefaultTrackSelector.Parameters.Builder builder = this.trackSelector.buildUponParameters();
                if (-1 == trackIndex) {
                    builder.clearSelectionOverrides(rendererIndex);
                } else {
                    TrackGroupArray groups = mappedTrackInfo.getTrackGroups(rendererIndex);
                    if (groups.length != 0) {
                        Pair trackPair = findTrackPair(trackIndex, groups);
                        if (trackPair != null) {
                            builder.setSelectionOverride(rendererIndex, groups, new DefaultTrackSelector.SelectionOverride((int) trackPair.first,
                                    (int) trackPair.second));
                        }
                    }
                }
                trackSelector.setParameters(builder);
            }

        }
    }

    @Override
    public long getPosition() {
        return this.player.getCurrentPosition();
    }

    @Override
    public void setSurface(Surface surface) {
        // The new surface reaches the player before the old one is released, so the player never
        // points at a released surface. Passing the same surface again releases nothing.
        Surface oldSurface = this.surface;
        this.surface = surface;
        this.player.setVideoSurface(surface);
        if (oldSurface != null && oldSurface != this.surface) {
            oldSurface.release();
        }
    }

    @Override
    public long getDuration() {
        // One sentinel duration value from the player is reported as 0; every other value passes
        // through.
        if (this.player.getDuration() == -9223372036854775807L) {
            return 0L;
        } else {
            return this.player.getDuration();
        }
    }

    @Override
    public int getBufferedPercentage() {
        return this.player.getBufferedPercentage();
    }

    /**
     * atSeconds is passed unchanged to setPosition, which ExoPlayer reads as milliseconds. new
     * Handler() binds delivery to the calling thread's Looper, so the calling thread needs one.
     * With delete-after-delivery off, the message fires again whenever playback reaches that
     * position again, and the returned message is the handle for cancelling it.
     */
    public PlayerMessage scheduleMessage(int atSeconds, final ExternalMetadata metadata, final MetadataCallback callback) {
        return player.createMessage(new PlayerMessage.Target() {
            @Override
            public void handleMessage(int i, Object o) {
                // The message type and payload are ignored; the callback gets the metadata
                // captured when the message was scheduled.
                callback.onMetadata(metadata);
            }
        }).setPosition(atSeconds).setHandler(new Handler()).setDeleteAfterDelivery(false).send();
    }

    @Override
    public float getVolume() {
        return player.getVolume();
    }

    @Override
    public EventDispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * Only sets a flag read by isSubtitlesEnabled; the track selection itself is left untouched.
     */
    @Override
    public void enableSubtitles() {
        subtitlesEnabled = true;
    }

    @Override
    public void disableSubtitles() {
        subtitlesEnabled = false;
    }

    @Override
    public boolean isSubtitlesEnabled() {
        return subtitlesEnabled;
    }

    @Override
    public void reapplySurface() {
        // Gives the stored surface to the player again without releasing anything; after release,
        // that surface is null.
        player.setVideoSurface(surface);
    }

    @Override
    public void release() {
        // The surface is released and cleared first, so a later reapplySurface passes null rather
        // than a released surface.
        if (surface != null) {
            surface.release();
            surface = null;
        }
        this.player.release();
    }

    public interface MetadataCallback {
        void onMetadata(ExternalMetadata metadata);
    }
}
