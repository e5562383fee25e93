/*
 * A bindable list row holding a label, a checked state and a setting type that selects checkbox or
 * toggle rendering.
 */
package com.rensavel.weathereyeandroid.unified.widget.model;

import androidx.databinding.BaseObservable;

import com.rensavel.weathereyeandroid.unified.model.SettingType;

public class SettingItem extends BaseObservable {
    private int settingType;
    private String label;
    private boolean checked;

    @SettingType
    public static final int TOGGLE = 1;

    @SettingType
    public static final int CHECKBOX = 2;

    public String getLabel() {
        return label;
    }

    public boolean isCheckbox() {
        // While settingType is unset it stays 0, so both isCheckbox and isToggle return false.
        return settingType == CHECKBOX;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isToggle() {
        return settingType == TOGGLE;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Notifies binding listeners of property id 5 so views bound to checked refresh.
        notifyPropertyChanged(5);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSettingType(@SettingType int settingType) {
        this.settingType = settingType;
    }

}
