/*
 * Holds a bindable, observable list of setting models that views can watch for changes. Settings
 * enter through the list-copying constructor, the duplicate-skipping add, or the positional insert
 * of location settings. Lookup by name scans the same list. The list itself is exposed and
 * replaceable, so callers share it rather than a copy.
 */
package com.rensavel.weathereyeandroid.unified.widget.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class ObservableSettingsModel extends BaseObservable {

    private ObservableArrayList<SettingModel> settings = new ObservableArrayList<>();

    public ObservableSettingsModel() {

    }

    public void add(SettingModel newSetting) {
        // Duplicates are judged by contains, which uses equals. A setting already present is
        // silently ignored.
        if (settings.contains(newSetting)) {
            return;
        }

        settings.add(newSetting);
    }

    /**
     * Kept out of Jackson output so the count is not written as a JSON property beside the list.
     */
    @JsonIgnore
    public int getCount() {
        return settings.size();
    }

    public ObservableArrayList<SettingModel> getSettings() {
        return settings;
    }

    public void setSettings(ObservableArrayList<SettingModel> settings) {
        this.settings = settings;
    }

    public ObservableSettingsModel(List<SettingModel> defaultSettings) {
        settings = new ObservableArrayList<>();
        // A null list makes addAll throw.
        settings.addAll(defaultSettings);
    }

    /**
     * Returns the first setting whose name matches ignoring case, or null if none does. A setting
     * with a null name throws here.
     */
    public SettingModel getBooleanSetting(String settingName) {
        for(SettingModel aSetting : settings) {
            if (aSetting.getName().equalsIgnoreCase(settingName)) {
                return aSetting;
            }
        }

        return null;
    }

    public void insertLocationSettings(List<SettingModel> locationSettings) {

        // Inserted right after the first setting, keeping their order
        int pos = 0;
        for (SettingModel locationSetting: locationSettings) {
            // For example, [A, B] with locations [X, Y] becomes [A, X, Y, B]. On an empty list,
            // index 1 is out of range and add throws. Unlike add, no duplicate check is made.
            settings.add(pos+1, locationSetting);
            ++pos;
        }
    }
}
