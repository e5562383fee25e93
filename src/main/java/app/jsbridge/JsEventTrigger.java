/*
 * Implements EventTrigger by building jwplayer.mobileSdk.trigger(...) calls as JavaScript text and
 * handing each one to the ScriptRunner with both flags true and no required license features.
 * Except in triggerStateChange, arguments are spliced in unquoted, so callers must pass text that
 * is already valid JavaScript, such as quoted strings, numbers or JSON.
 */
package app.jsbridge;

import org.json.JSONObject;

public final class JsEventTrigger implements EventTrigger {
    private static final String[] allowedCommands = {"open", "close", "play"};
    private final ScriptRunner runner;
    private final PlayerScriptApi scriptApi;

    public JsEventTrigger(ScriptRunner scriptRunner, PlayerScriptApi scriptApi) {
        runner = scriptRunner;
        this.scriptApi = scriptApi;
    }

    @Override
    public final PlayerScriptApi getScriptApi() {
        return this.scriptApi;
    }

    @Override
    public final void triggerStateChange(String state) {
        // The inner template is the argument of the outer format, so its %s survives the first
        // pass and is filled by the second with the JSON-quoted state. For paused, the script
        // becomes if (oldState !== 'buffering') { jwplayer.mobileSdk.trigger('stateChange',
        // "paused", 'states.' + oldState.toUpperCase()); }, which needs an oldState variable in
        // page scope.
        runner.executeScript(String.format(String.format(
                "if (oldState !== 'buffering') { %s }",
                "jwplayer.mobileSdk.trigger('stateChange', %s, 'states.' + oldState.toUpperCase());"
        ), JSONObject.quote(state)), true, true);
    }

    @Override
    public final void trigger(String eventName, String data) {
        runner.executeScript(String.format("jwplayer.mobileSdk.trigger(%s, %s);", eventName, data), true, true);
    }

    @Override
    public final void triggerWithArgs(String eventName, String arg1, String arg2, String arg3) {
        runner.executeScript(String.format("jwplayer.mobileSdk.trigger(%s, %s, %s, %s);", eventName, arg1, arg2, arg3), true, true);
    }

    @Override
    public final void triggerVisualQuality(String eventName, String arg1, String arg2, String arg3, String arg4) {
        runner.executeScript(String.format("jwplayer.mobileSdk.trigger(%s, %s, %s, %s, %s);", eventName, arg1, arg2, arg3, arg4), true, true);
    }

    @Override
    public final void triggerWithValues(String eventName, String arg1, String arg2) {
        runner.executeScript(String.format("jwplayer.mobileSdk.trigger(%s, %s, %s);", eventName, arg1, arg2), true, true);
    }
}
