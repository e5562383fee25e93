/*
 * Links a nested ParamHolder to the result key under which the collector stores that holder's
 * flattened query string.
 */
package ads.params;

public class SettingsEntry {
    private ParamHolder settings;
    private String key;

    public SettingsEntry(ParamHolder paramHolder, String str) {
        this.settings = paramHolder;
        this.key = str;
    }

    public String getKey() {
        return key;
    }

    public ParamHolder getSettings() {
        return settings;
    }
}
