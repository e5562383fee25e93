/*
 * StaticTextView that always reports itself focused and drops losses of focus and window focus,
 * passing only gains to the base class.
 */
package com.rensavel.android.common.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

/**
 * [TextView] that is always focused, and static.
 */
class FocusedStaticTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :StaticTextView(context,attrs,defStyle) {

    /**
     * Always true whatever the real focus state, so any isFocused check treats the view as
     * focused.
     */
    override fun isFocused(): Boolean {
        return true
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {

        // A loss of focus is dropped, so the base class never runs its unfocus handling.
        if(focused) {
            super.onFocusChanged(
                true,
                direction,
                previouslyFocusedRect)
        }

    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {

        // A loss of window focus is dropped likewise.
        if(hasWindowFocus) {
            super.onWindowFocusChanged(true)
        }

    }
    
}
