/*
 * Text view whose starting size is fixed in dp, undoing the system font scale, so its text does
 * not follow the user's font setting.
 */
package com.rensavel.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.google.android.material.textview.MaterialTextView

open class StaticTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialTextView(context,attrs,defStyle) {

    init {
        normalizeTextSize()
    }

    private fun normalizeTextSize(){
        // textSize is in px, and dividing by scaledDensity gives the sp number, which is applied
        // as dp, e.g. 16sp at density 2 and font scale 1.5 is 48px, set back to 16dp (32px).
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize / resources.displayMetrics.scaledDensity)
    }

}
