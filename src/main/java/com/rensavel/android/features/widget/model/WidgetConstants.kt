package com.rensavel.android.features.widget.model

/**
 * FIXED_TRANSPARENCY_LEVEL_RGB is 0x40, which is 64 in a 0 to 255 range.
 */
object WidgetConstants {
    const val APP_WIDGET_DATA_REFRESH = "_DataRefreshTWN"

    // Backgound solid color transparency configuration
    const val FIXED_TRANSPARENCY_LEVEL_RGB = 0x40
}
