/*
 * Collects the fixed pairs of a section; addParam(name, key) stores name as the pair key and key
 * as its value, so resolve writes result[key] = name.
 */
package ads.params;

import java.util.ArrayList;
import java.util.List;

public class PairListBuilder implements ParamSection {
    private List pairs = new ArrayList();

    public PairListBuilder() {
    }

    public List getEntries() {
        return pairs;
    }

    public ParamSection addParam(String name, String key) {
        pairs.add(new NameValuePair(name, key));
        return this;
    }
}
