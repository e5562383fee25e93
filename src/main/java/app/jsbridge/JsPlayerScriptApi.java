/*
 * Sends player commands to the page by formatting JavaScript calls on playerInstance or page
 * helpers and passing them to the ScriptRunner with both flags true.
 */
package app.jsbridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import util.CueSerializer;

public class JsPlayerScriptApi implements PlayerScriptApi {

    private final ScriptRunner runner;

    public JsPlayerScriptApi(ScriptRunner scriptRunner) {
        this.runner = scriptRunner;
    }

    @Override
    public final void setProperty(String key, boolean value) {
        // The key is JSON-quoted while the boolean prints bare, giving for example
        // playerInstance.set("mute", true);
        runner.executeScript(String.format("playerInstance.set(%s, %s);", JSONObject.quote(key), value), true, true);
    }

    @Override
    public final void setCues(List cues) {
        CueSerializer serializer = new CueSerializer();
        JSONArray cuesJson = serializer.serialize(cues);
        // The cue array is inlined here as a JSON literal argument to setCues, and only afterwards
        // is the same text handed to WebResultHandler.getCues.
        runner.executeScript(String.format("playerInstance.%s", "setCues(" + cuesJson.toString() + ");"), true, true);
        // The JSON text is passed as an escaped string literal so quotes inside it cannot break the script.
        runner.executeScript("WebResultHandler.getCues(" + JSONObject.quote(cuesJson.toString()) + ")", true, true);
    }

    @Override
    public final void resolvePromise(String identifier) {
        String script;
        // A non-null identifier is inserted unquoted and must already be a JavaScript expression;
        // null selects the no-argument resolvePromise() call.
        if (identifier != null) {
            script = "resolvePromiseWithReplacement(" + identifier + ")";
        } else {
            script = "resolvePromise()";
        }
        runner.executeScript(script, true, true);
    }
}
