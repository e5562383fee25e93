/*
 * TextViewEx whose measured height is grown by a stored pixel amount, so that lines drawn closer
 * together are not clipped at the bottom. The amount is set in dips through
 * setNegativeLineSpacingValue, or recorded as the negative extra spacing passed to setLineSpacing.
 */
package com.rensavel.WeatherEyeAndroid.phone.ui;

import android.content.Context;
import android.util.AttributeSet;

public class ReducedLineSpacingTextView extends TextViewEx {
    /**
     * Pixels added to the measured height; only a positive value changes measurement.
     */
    private float negativeLineSpacing = 0;
    
    public ReducedLineSpacingTextView(Context context) {
        super(context);
    }

    public ReducedLineSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReducedLineSpacingTextView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Reset the height of the view to compensate for the negative line spacing
        if(negativeLineSpacing > 0) {
            // The parent's measured height is kept and the truncated amount is added to it, e.g. 2
            // dips at density 1.5 stores 3.0, so a 40 px height becomes 43 px.
            int adjustedHeightPx =  (int)negativeLineSpacing + getMeasuredHeight();
            setMeasuredDimension(getMeasuredWidth(), adjustedHeightPx);
        }
    }
    
    @Override
    public void setLineSpacing(float add, float mult) {
        // Only a negative extra spacing is recorded; zero or positive values clear the stored
        // amount.
        negativeLineSpacing = (add < 0) ? add : 0;

        super.setLineSpacing(add, mult);
    }
    
    public void setNegativeLineSpacingValue(float valueDips) {
        // Dips are converted to pixels with the display density before storing.
        negativeLineSpacing = valueDips * getResources().getDisplayMetrics().density;
    }
}
