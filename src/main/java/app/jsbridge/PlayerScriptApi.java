package app.jsbridge;

import java.util.List;

/**
 * Commands sent to the page script: set a boolean property, set cues, resolve a promise.
 */
public interface PlayerScriptApi {

    void setProperty(String key, boolean value);

    void setCues(List cues);

    void resolvePromise(String identifier);
}
