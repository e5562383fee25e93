/*
 * Measures a text view that remembers a negative extra line spacing as a positive reduction, then
 * adds that reduction to the height measured by the base class. setLineSpacing records the value
 * and passes it on unchanged, and onMeasure reads it, so the height only changes after a negative
 * add has been set.
 */
package com.rensavel.weathereyeandroid.unified.ui;

import android.content.Context;
import android.util.AttributeSet;

public class ReducedLineSpacingTextView extends TextViewEx {

    private float lineSpacingReduction;

    public ReducedLineSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineSpacingReduction = 0f;
    }

    public ReducedLineSpacingTextView(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
        lineSpacingReduction = 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (lineSpacingReduction > 0f) {
            // add back our line spacing
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight()
                    + (int) lineSpacingReduction);
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // reset
        lineSpacingReduction = 0f;

        // take note of our reduction, if any, as a positive amount
        if (add < 0f) {
            // Example: an add of -4.5 stores 4.5, and the (int) cast in onMeasure then adds 4
            // pixels of height.
            lineSpacingReduction = -add;
        }

        // allow base class to set
        super.setLineSpacing(add, mult);

    }

}
