/*
 * Tells the web player whether controls are shown by triggering a controls event through the
 * script runner.
 */
package app.playerbridge;

import app.jsbridge.ScriptRunner;

import org.json.JSONException;
import org.json.JSONObject;

public final class ControlsEventSender {
    public final ScriptRunner bridge;
    public ControlsEventSender(ScriptRunner bridge) {
        this.bridge = bridge;
    }

    public final void sendControlsVisibility(boolean visible) {
        JSONObject dataJSON = new JSONObject();

        try {
            dataJSON.put("controls", visible);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Passing true produces "playerInstance.trigger('controls', {"controls":true});".
        String functionJS2 = String.format("trigger('%s', %s);", "controls", dataJSON.toString());
        String functionJS3 = String.format("playerInstance.%s", functionJS2);
        bridge.executeScript(functionJS3, true, true);
    }
}
