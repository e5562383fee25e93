/*
 * A bindable entry for one saved location: its key, display name, checked state and a last flag.
 * Only the checked state notifies listeners when it changes.
 */
package com.rensavel.weathereyeandroid.unified.widget.model;

import androidx.databinding.BaseObservable;

public class SavedLocationSetting extends BaseObservable {

    private String key;
    private String name;
    private boolean checked;
    /**
     * Not set by the constructor, so it stays false until setLast is called.
     */
    private boolean last;

    public SavedLocationSetting(String key, String name, boolean checked) {
        this.key = key;
        this.name = name;
        this.checked = checked;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isLast() {
        return last;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Tells data binding listeners that the property with id 5 changed. The name and last
        // setters send no notification, so bound views do not refresh for them.
        notifyPropertyChanged(5);
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setName(String name) {
        this.name = name;
    }
}
