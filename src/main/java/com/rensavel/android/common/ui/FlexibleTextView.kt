/*
 * Text view that, when both its min and max text size attributes are given, clamps its starting
 * text size between them and re-applies it in dp units, so the system font scale no longer
 * enlarges it. The attributes are read once in init. With either attribute missing, the size set
 * by the base class stays as it is.
 */
package com.rensavel.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.google.android.material.textview.MaterialTextView
import com.rensavel.WeatherEyeAndroid.R

internal class FlexibleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialTextView(context,attrs,defStyle) {

    init {

        val themedAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FlexibleTextView,
            0, 0
        )

        // -1 marks an attribute that was not set, and both defaults share this value.
        val defaultMaxTextSizeSp = -1f
        val defaultMinTextSizeSp = -1f
        val maxTextSizeSp =
            themedAttributes.getDimension(
                R.styleable.FlexibleTextView_maxTextSize,
                defaultMaxTextSizeSp
            )
        val minTextSizeSp =
            themedAttributes.getDimension(
                R.styleable.FlexibleTextView_minTextSize,
                defaultMinTextSizeSp
            )

        // The typed array is recycled right after reading and must not be used past this point.
        themedAttributes.recycle()

        // The view acts only when both bounds were given; with one missing it keeps its inherited
        // size.
        if (maxTextSizeSp != defaultMinTextSizeSp
            && minTextSizeSp != defaultMinTextSizeSp
        ) {
            // getDimension returns pixels, and dividing by scaledDensity turns an sp attribute
            // back into its sp number, e.g. 20sp at scaledDensity 2.6 is 52px and comes back as
            // 20.
            val maxTextSizeScaleIndependentPixels =
                maxTextSizeSp / resources.displayMetrics.scaledDensity
            val minTextSizeScaleIndependentPixels =
                minTextSizeSp / resources.displayMetrics.scaledDensity

            val currentTextSizePx = textSize
            // The bounds are compared in px as density times the sp number, e.g. density 2 and a
            // max of 20 give 40px, so a 52px current size meets it and is set to 20 dp.
            if (currentTextSizePx
                >= resources.displayMetrics.density * maxTextSizeScaleIndependentPixels
            ) {
                setTextSizeSp(maxTextSizeScaleIndependentPixels)
            } else if (currentTextSizePx
                <= resources.displayMetrics.density * minTextSizeScaleIndependentPixels
            ) {
                setTextSizeSp(minTextSizeScaleIndependentPixels)
            } else {

                // Between the bounds the pixel size stays the same but is now expressed in dp.
                val currentTextSizeDensityIndependentPixels =
                    textSize / resources.displayMetrics.density

                setTextSizeSp(currentTextSizeDensityIndependentPixels)
            }

        }

    }

    /**
     * Applies the number as dp, so the font scale no longer multiplies it.
     */
    private fun setTextSizeSp(textSizeDensityIndependentPixels: Float) {
        setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            textSizeDensityIndependentPixels
        )
    }

}
