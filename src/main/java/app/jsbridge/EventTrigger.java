package app.jsbridge;

/**
 * Contract for sending a named event to the page script with one to four values, plus a
 * state-change trigger and access to the script API.
 */
public interface EventTrigger {

    void trigger(String eventName, String value);

    PlayerScriptApi getScriptApi();

    void triggerStateChange(String state);

    void triggerWithValues(String eventName, String value1, String value2);

    void triggerVisualQuality(String eventName, String value1, String value2, String value3, String value4);

    void triggerWithArgs(String eventName, String arg1, String arg2, String arg3);
}
