/*
 * Extends the platform scroll view so that one registered listener hears about each scroll change.
 * The three constructors only start with no listener, and onScrollChanged forwards the new
 * vertical offset once the base class has handled the scroll.
 */
package com.rensavel.WeatherEyeAndroid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A regular scroll view that generates scrolled events.
 */
public class ObservableScrollView extends ScrollView {

    private ScrollChangeListener scrollListener;
    
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollListener = null;
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollListener = null;
    }

    public ObservableScrollView(Context context) {
        super(context);
        scrollListener = null;
    }
    
    public final void setScrollListener(ScrollChangeListener listener) {
        scrollListener = listener;
    }

    /** @see ScrollView#onScrollChanged(int, int, int, int) */
    @Override
    protected void onScrollChanged(int horizScroll, int vertScroll, int oldHorizScroll, int oldVertScroll) {
        super.onScrollChanged(horizScroll, vertScroll, oldHorizScroll, oldVertScroll);
        if (scrollListener != null) {
            // Only the new vertical offset is passed on; the horizontal and old offsets are
            // dropped.
            scrollListener.onScrollChanged(this, vertScroll);
        }
    }
    
}
