/*
 * Reports every horizontal scroll change to one optional PositionListener, passing this view and
 * the new and old scroll offsets, after the normal HorizontalScrollView handling.
 */
package com.rensavel.WeatherEyeAndroid.phone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView {
    /**
     * Holds a single listener at a time: setScrollListener() replaces any previous one, and null
     * stops the reports.
     */
    private PositionListener scrollListener = null;

    public ObservableHorizontalScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableHorizontalScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableHorizontalScrollView(final Context context) {
        super(context);
    }

    public void setScrollListener(final PositionListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

}
