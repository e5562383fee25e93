/*
 * Shared state for the JSON report tasks: a key set that subclasses match against session ids, the
 * JSON payload, and a start time passed along when publishing.
 */
package json.task;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class BaseJsonTask extends CallbackTask {
    protected final HashSet keys;
    protected final JSONObject json;
    protected final long startTime;

    public BaseJsonTask(CallbackTask.JsonSource jsonSource, HashSet keys, JSONObject json, long startTime) {
        super(jsonSource);
        // The key set is copied, so later changes by the caller do not alter which sessions this
        // task targets.
        this.keys = new HashSet(keys);
        this.json = json;
        this.startTime = startTime;
    }
}
