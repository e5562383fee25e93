/*
 * Wraps one SharedPreferences file opened by name in private mode. Each getter returns the stored
 * value, or the caller's default when the key is absent. Each setter opens its own editor, writes
 * one key and calls apply, so the value is visible to reads right away while the disk write
 * finishes in the background. removeKeys gathers all its deletions into one editor.
 */
package app.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's named preference file ("TWNPreferences", see AppModule.provideTwnPreferences): typed
 * reads with a default and writes that are applied at once.
 */
public class SharedPrefsStore {
    private final SharedPreferences preferences;

    public SharedPrefsStore(Context context, String name) {
        // MODE_PRIVATE limits the file to this app. Stores built with the same name share one
        // underlying preferences instance.
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        // A key stored under another type, such as a String read here, throws ClassCastException
        // instead of returning the default.
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void removeKeys(String... keys) {
        // A single editor means one apply commits every removal together. With no keys, the apply
        // changes nothing.
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
