/*
 * String codes for a setting's category, with a source-only StringDef for lint checks. Only the
 * widget category exists.
 */
package com.rensavel.weathereyeandroid.unified.widget.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SettingTypes {
    public static final String WIDGET_SETTING = "0";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({WIDGET_SETTING})
    public @interface Type {
    }
}
