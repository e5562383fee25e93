/*
 * Widget size categories. WIDGET_4X2 is the only one that adds a clock setting to the defaults.
 */
package com.rensavel.weathereyeandroid.unified.widget.model;

public enum WidgetSize {
    WIDGET_EXTRA_SMALL,
    WIDGET_SMALL,
    WIDGET_MEDIUM,
    WIDGET_LARGE,
    WIDGET_4X1,
    WIDGET_4X2,
    WIDGET_2X1,
}
