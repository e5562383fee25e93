package database;

import app.core.prefs.SharedPrefsStore;

/**
 * The app's stored models, each kept under its class's simple name in the TWNPreferences store
 * (where UserSettingsRepository keeps "UserSettingModel").
 */
public class Database {
    private final SharedPrefsStore store;

    public Database(SharedPrefsStore store) {
        this.store = store;
    }

    public boolean contains(String key) {
        return store.getString(key, null) != null;
    }

    public void put(String key, String value) {
        store.putString(key, value);
    }
}
