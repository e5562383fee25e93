/*
 * A FrameLayout that inflates the custom player overlay layout into itself as soon as it is
 * constructed.
 */
package com.rensavel.android.features.video.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.rensavel.WeatherEyeAndroid.R

/**
 * Custom Video Controls and Overlay
 */
class VideoCustomControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        inflateOverlay(context)
    }

    private fun inflateOverlay(context: Context) {
        // Passing this as the root attaches the inflated views directly to this layout.
        View.inflate(context, R.layout.jw_player_custom_overlay, this)
    }
}
