/*
 * Chainable map of named event values. put and putAll return this, and getParams returns the
 * backing HashMap itself, so changes a caller makes to that map show up here.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;

public class EventParams {
    private Map<String, Object> params = new HashMap<>();

    public Object get(String key) {
        return params.get(key);
    }

    public EventParams put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public EventParams putAll(Map<String, Object> p) {
        params.putAll(p);
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
