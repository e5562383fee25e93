/*
 * Maps a group's source param names to result keys. getKeys and getValues return new lists in
 * HashMap order, so changing them leaves the builder untouched, and get returns null for an
 * unknown name.
 */
package ads.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamsBuilder {
    private String name;
    private Map values = new HashMap();

    public ParamsBuilder(String str) {
        this.name = str;
    }

    public List getValues() {
        return new ArrayList(values.values());
    }

    public List getKeys() {
        return new ArrayList(values.keySet());
    }

    public ParamsBuilder put(String str, String str2) {
        values.put(str, str2);
        return this;
    }

    public String get(String str) {
        String res = null;
        if (values.containsKey(str)) {
            res = (String) values.get(str);
        }
        return res;
    }
}
