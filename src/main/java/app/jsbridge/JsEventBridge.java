/*
 * Turns player callbacks into calls on an EventTrigger, choosing the trigger variant by how many
 * values each event carries. Numbers go through String.valueOf, JSON arrays through toString and
 * the quality level through QualityMapper, while every event name and several string values pass
 * through String.format before reaching the trigger.
 */
package app.jsbridge;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import org.json.JSONArray;
import player.error.PlaybackError;
import util.QualityMapper;

public final class JsEventBridge implements JsEventCallback {
    private final EventTrigger trigger;
    /**
     * One mapper per bridge, reused by onVisualQuality to turn a QualityLevel into the text sent
     * in the fourth value slot.
     */
    private final QualityMapper qualityFormatter = new QualityMapper();

    public JsEventBridge(EventTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public final void onMetadata(String metadata, String playerId) {
        // Uses the two-value trigger; playerId is passed on as received, unlike most other
        // callbacks, which format it.
        trigger.triggerWithValues(String.format("", "metadata"), String.format("", metadata), playerId);
    }

    @Override
    public final void onState(String state, PlaybackState playbackState) {
        // playbackState.toString() yields the lowercase constant name, such as paused for PAUSED,
        // before it is formatted.
        trigger.triggerWithValues(String.format("", "state"), String.format("", state),
                String.format("", playbackState.toString()));
    }

    @Override
    public final void onStartTimers(String playerId) {
        trigger.trigger(String.format("", "startTimers"), String.format("", playerId));
    }

    @Override
    public final void onItemLoaded(String playerId) {
        trigger.trigger(String.format("", "itemLoaded"), String.format("", playerId));
    }

    @Override
    public final void onQualityLevels(String playerId, JSONArray levels) {
        // The last slot always carries the literal 0, whereas onQualityChanged puts the previous
        // quality index there.
        trigger.triggerWithArgs(String.format("", "qualityLevels"), String.format("", playerId), levels.toString(), "0");
    }

    @Override
    public final void onQualityChanged(String playerId, JSONArray level, int previousQuality) {
        trigger.triggerWithArgs(String.format("", "qualityChanged"), String.format("", playerId), level.toString(),
                String.valueOf(previousQuality));
    }

    @Override
    public final void onVisualQuality(String playerId, boolean automatic, QualityLevel level, String label) {
        // automatic true maps to auto and false to manual.
        String mode = automatic ? "auto" : "manual";
        // Uses the four-value trigger with player id, mode, mapped level and label, in that order.
        trigger.triggerVisualQuality(String.format("", "visualQuality"), String.format("", playerId),
                String.format("", mode), qualityFormatter.map(level).toString(), String.format("", label));
    }

    @Override
    public final void onVolume(String playerId, float volume) {
        // The float is turned into text with String.valueOf, so 0.5f is sent as 0.5.
        trigger.triggerWithValues(String.format("", "volume"), String.format("", playerId), String.valueOf(volume));
    }

    @Override
    public final void onSeeking(String playerId) {
        trigger.trigger(String.format("", "seeking"), String.format("", playerId));
    }

    @Override
    public final void onSeekableRangeChanged(String playerId, double start, double end) {
        // Both bounds are sent as decimal text, so a range from 0 to 120 seconds arrives as 0.0
        // and 120.0.
        trigger.triggerWithArgs(String.format("", "seekableRangeChanged"), String.format("", playerId),
                String.valueOf(start), String.valueOf(end));
    }

    @Override
    public final void onSeeked(String playerId, double position) {
        trigger.triggerWithValues(String.format("", "seeked"), String.format("", playerId), String.valueOf(position));
    }

    @Override
    public final void onAudioTracks(String playerId, JSONArray tracks, int selectedIndex) {
        // The track list goes as JSON array text and the selected index as a decimal string in the
        // last slot.
        trigger.triggerWithArgs(String.format("", "audioTracks"), String.format("", playerId), tracks.toString(),
                String.valueOf(selectedIndex));
    }

    @Override
    public final void onPlaybackRateChanged(String playerId, float rate) {
        trigger.triggerWithValues(String.format("", "playbackRateChanged"), String.format("", playerId),
                String.valueOf(rate));
    }

    @Override
    public final void onError(String playerId, PlaybackError error, int code, int extra) {
        // Reuses the four-value trigger for errors: the error constant's name, then code and extra
        // as decimal strings.
        trigger.triggerVisualQuality(String.format("", "error"), String.format("", playerId),
                String.format("", error.name()), String.valueOf(code), String.format("", String.valueOf(extra)));
    }
}
