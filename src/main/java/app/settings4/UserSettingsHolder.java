/*
 * Read and replace access to a user settings model.
 */
package app.settings4;

import com.rensavel.android.features.settings.model.UserSettingModel;

public interface UserSettingsHolder {

    public UserSettingModel getUserSettings();

    public void setUserSettings(UserSettingModel settings);

}
