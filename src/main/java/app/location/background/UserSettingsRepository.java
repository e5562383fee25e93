/*
 * Reads and writes the user settings model through a JsonPreference keyed by its class name. Every
 * model it returns carries a non-empty uup id.
 */
package app.location.background;

import com.rensavel.android.features.settings.model.UserSettingModel;

import java.util.UUID;

import app.core.prefs.SharedPrefsStore;
import app.settings4.UserSettingsHolder;
import app.time.StringUtils2;

public class UserSettingsRepository implements UserSettingsHolder {

    private final JsonPreference store;

    public UserSettingsRepository(SharedPrefsStore sharedPreferences) {
        store = new JsonPreference(sharedPreferences, UserSettingModel.class);
    }

    // Assigns and persists a random id when the settings have none yet
    private void ensureUuid(UserSettingModel userSettingModel) {
        if (!StringUtils2.isNullOrEmpty(userSettingModel.getUupId())) {
            return;
        }
        userSettingModel.setUupId(UUID.randomUUID().toString());
        store.store(userSettingModel);
    }

    @Override
    public void setUserSettings(UserSettingModel userSettingModel) {
        store.store(userSettingModel);
    }

    @Override
    public UserSettingModel getUserSettings() {
        // A missing or unreadable entry yields a new default model, which is written back only if
        // ensureUuid assigns it an id.
        UserSettingModel userSettingModel = (UserSettingModel) store.load();
        if (userSettingModel == null) {
            userSettingModel = new UserSettingModel();
        }
        // Once an id has been saved, it stays the same across calls, because later loads find it
        // non-empty.
        ensureUuid(userSettingModel);
        return userSettingModel;
    }
}
