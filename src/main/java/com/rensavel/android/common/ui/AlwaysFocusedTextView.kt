/*
 * This TextView always reports itself as focused. It passes only focus gains to TextView, so
 * behaviour that depends on focus is never switched off.
 */
package com.rensavel.android.common.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView

class AlwaysFocusedTextView : TextView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun isFocused(): Boolean {
        return true
    }

    /**
     * Focus losses are swallowed, so TextView never runs its handling for losing focus.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (gainFocus) {
            super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        }
    }

    /**
     * Losses of window focus are likewise swallowed.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus)
        }
    }
}
