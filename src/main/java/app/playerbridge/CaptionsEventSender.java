/*
 * Sends caption events to the web player by running JavaScript through the script runner. Each
 * method puts the fields into a JSONObject and wraps it in a playerInstance.trigger call. The
 * serializer is used only to turn the caption list into JSON.
 */
package app.playerbridge;

import java.util.List;

import app.jsbridge.ScriptRunner;

import org.json.JSONException;
import org.json.JSONObject;

import core.JsonSerializer;

public final class CaptionsEventSender {
    private final ScriptRunner bridge;
    private final JsonSerializer serializer;

    public CaptionsEventSender(ScriptRunner bridge, JsonSerializer serializer) {
        this.bridge = bridge;
        this.serializer = serializer;
    }

    /**
     * Track 2 produces "playerInstance.trigger('captionsChanged', {"track":2});".
     */
    public final void sendCaptionsTrack(int track) {
        JSONObject dataJSON = new JSONObject();
        try {

            dataJSON.put("track", track);
        } catch (JSONException e) {
            // A JSON error is only printed; the script is still sent with whatever fields were
            // added.
            e.printStackTrace();
        }

        // The JSON object is inserted unquoted, so it reaches the script as an object literal.
        String functionJS2 = String.format("trigger('%s', %s);", "captionsChanged", dataJSON.toString());
        String functionJS3 = String.format("playerInstance.%s", functionJS2);
        bridge.executeScript(functionJS3, true, true);
    }

    /**
     * Sends the caption list together with the selected track as a captionsList event.
     */
    public final void sendCaptionsList(List captions, int track) {
        JSONObject dataJSON = new JSONObject();
        try {
            // The list goes through the serializer, and its result is stored under "tracks" as
            // given.
            dataJSON.put("tracks", serializer.serialize(captions));
            dataJSON.put("track", track);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String functionJS2 = String.format("trigger('%s', %s);", "captionsList", dataJSON.toString());
        String functionJS3 = String.format("playerInstance.%s", functionJS2);
        bridge.executeScript(functionJS3, true, true);
    }
}
