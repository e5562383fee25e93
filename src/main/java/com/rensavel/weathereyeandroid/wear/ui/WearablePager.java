/*
 * A frame layout that inflates a layout holding a grid pager and a dots page indicator, links the
 * indicator to the pager, and gives callers the two views plus helpers to set the adapter, listen
 * for page changes and refresh the pages.
 */
package com.rensavel.WeatherEyeAndroid.wear.ui;

import android.content.Context;
import android.support.wearable.view.DotsPageIndicator;
import android.support.wearable.view.GridPagerAdapter;
import android.support.wearable.view.GridViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.rensavel.WeatherEyeAndroid.R;

public class WearablePager extends FrameLayout {

    private GridViewPager pager;

    private DotsPageIndicator pageIndicator;

    public WearablePager(Context context) {
        super(context);
        initViews(context);
    }

    public WearablePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.wearable_pager, this);
        pager = (GridViewPager) findViewById(R.id.pager);
        pageIndicator = (DotsPageIndicator) findViewById(R.id.page_indicator);
        // Both views must already be looked up here; the indicator draws its dots from the pager
        // it is given.
        pageIndicator.setPager(pager);
    }

    /**
     * Asks the pager's current adapter to redraw its pages.
     */
    public void notifyDataChanged() {
        if (pager != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    public DotsPageIndicator getDotsPageIndicator() {
        return pageIndicator;
    }

    public GridViewPager getPager() {
        return pager;
    }

    public void setOnPageChangeListener(GridViewPager.OnPageChangeListener listener) {
        // The listener goes on the indicator, which after setPager receives the pager's page
        // changes and passes them on.
        pageIndicator.setOnPageChangeListener(listener);
    }

    public void setPagerAdapter(GridPagerAdapter adapter) {
        pager.setAdapter(adapter);
    }
}
