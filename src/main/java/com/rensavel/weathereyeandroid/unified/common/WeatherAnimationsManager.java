/*
 * Keeps the animation-enabled flag in the user settings store and pushes changes to
 * VisibilityListener objects held in a list. setRefreshing writes the flag and then notifies,
 * while isReady reads it back.
 */
package com.rensavel.weathereyeandroid.unified.common;

import app.di4.SettingsCallbacks;
import app.di4.VisibilityListener;
import app.settings4.UserSettingsHolder;

import com.rensavel.android.features.settings.model.UserSettingModel;

import java.util.ArrayList;
import java.util.List;

public class WeatherAnimationsManager implements SettingsCallbacks {
    UserSettingsHolder settingsStore;
    /**
     * Raw list of VisibilityListener objects; notifyListeners casts each entry and skips nulls.
     */
    List listeners;

    public WeatherAnimationsManager(UserSettingsHolder settingsStore) {
        this.settingsStore = settingsStore;
        this.listeners = new ArrayList<>();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        UserSettingModel setting  = settingsStore.getUserSettings();
        if(setting == null) {
            // With no stored settings a fresh model is created so the flag can still be saved.
            setting = new UserSettingModel();
        }
        setting.setAnimationEnabled(isRefreshing);
        settingsStore.setUserSettings(setting);

        // Listeners are told only after the setting is stored, and they receive the same value.
        notifyListeners(isRefreshing);
    }

    @Override
    public void addItem(VisibilityListener visibilityListener) {
        if (listeners == null) {
            return;
        }

        listeners.remove(visibilityListener);
    }

    @Override
    public void removeItem(VisibilityListener visibilityListener) {
        if (visibilityListener == null || listeners == null) {
            return;
        }

        listeners.add(visibilityListener);
    }

    @Override
    public boolean isReady() {
        UserSettingModel setting  = settingsStore.getUserSettings();
        if(setting == null) {
            // A missing model is created and saved, so the result is that model's default flag and
            // later reads find it.
            setting = new UserSettingModel();
            settingsStore.setUserSettings(setting);
        }

        return setting.isAnimationEnabled();
    }

    private void notifyListeners(boolean isReady) {
        for (Object listener : listeners) {
            VisibilityListener next = (VisibilityListener) listener;
            if (next == null) {
                continue;
            }

            next.onVisibilityChanged(isReady);
        }
    }
}
