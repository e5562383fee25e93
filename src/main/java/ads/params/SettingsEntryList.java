/*
 * Ordered list of bundles that the collector uses both to start nested resolves and to list the
 * keys it must wait for.
 */
package ads.params;

import java.util.ArrayList;
import java.util.List;

public class SettingsEntryList implements ParamPlan {
    private List entries = new ArrayList();

    public SettingsEntryList() {
    }

    public ParamPlan addBundle(ParamHolder paramHolder, String str) {
        entries.add(new SettingsEntry(paramHolder, str));
        return this;
    }

    public List getBundles() {
        return entries;
    }
}
