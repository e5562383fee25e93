/*
 * Mutable map of resolved params. getValues returns the live map itself, and get yields null both
 * for a missing key and for a key stored with null, while the key set still tells the two apart.
 */
package ads.params;

import java.util.HashMap;
import java.util.Map;

public class ParamsMap implements ParamSource {
    protected Map params = new HashMap<>();

    @Override
    public Map getValues() {
        return params;
    }

    public ParamsMap put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    @Override
    public Object get(String key) {
        Object value = null;
        if (params.containsKey(key)) {
            value = params.get(key);
        }
        return value;
    }
}
