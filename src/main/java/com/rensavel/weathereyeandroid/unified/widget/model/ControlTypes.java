/*
 * Integer codes for how a setting control is rendered, with a source-only IntDef letting lint
 * check annotated int arguments.
 */
package com.rensavel.weathereyeandroid.unified.widget.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ControlTypes {

    public static final int TOGGLE = 0;
    public static final int CHECKBOX = 1;

    @IntDef({TOGGLE, CHECKBOX})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

}
