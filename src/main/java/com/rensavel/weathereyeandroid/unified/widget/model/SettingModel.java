/*
 * One named boolean widget setting that Jackson serializes and data binding observes. Its control
 * type picks the view rendered for it. Only changes to the value notify listeners.
 * isShowDescription is derived from the name and the value and is not serialized.
 */
package com.rensavel.weathereyeandroid.unified.widget.model;

import androidx.databinding.BaseObservable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

public class SettingModel extends BaseObservable {

    private String name; // api name of the setting, used to map the value in the settings
    private int controlType; // Specify the type of field the view renders

    @JsonIgnoreProperties
    private String type;

    @JsonIgnoreProperties
    private String displayName; // name rendered on the view

    @JsonIgnoreProperties
    private boolean hasChildren;

    private boolean value; // the boolean value of the setting

    public String getName() {
        return name;
    }

    public int getControlType() {
        return controlType;
    }

    public String getType() {
        return type;
    }

    public boolean getValue() {
        return value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(boolean value) {
        this.value = value;
        // Fires binding property id 19, so views bound to the value update. The other setters do
        // not notify.
        notifyPropertyChanged(19);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    /**
     * displayName and hasChildren are left at null and false.
     */
    public SettingModel(String name, @ControlTypes.Type int controlType, @SettingTypes.Type String type, boolean value) {
        this.name = name;
        this.type = type;
        this.controlType = controlType;
        this.value = value;
    }

    /**
     * Lets Jackson create instances, since the other constructor carries no creator annotation.
     */
    public SettingModel() {
    }

    @JsonIgnore
    public boolean isShowDescription() {
        // True only for the followMe setting while it is off. For example, followMe with value
        // false gives true, and followMe with value true gives false. A null name throws.
        return name.equals(SettingsModel.FOLLOW_ME) && !value;
    }
}
