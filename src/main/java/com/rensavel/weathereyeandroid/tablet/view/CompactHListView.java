/*
 * A horizontal list that sets its own height to fit the tallest item instead of following a
 * non-exact height measure. When the parent's height mode is not EXACTLY, onMeasure recomputes the
 * height only after setHeightChanged(true), then measures the list as exactly that height;
 * otherwise the cached value is reused. The adapter must be a CompactListAdapter whose item views
 * carry an Integer tag used to rank their heights.
 */
package com.rensavel.WeatherEyeAndroid.tablet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.rensavel.WeatherEyeAndroid.tablet.adapter.CompactListAdapter;

import it.sephiroth.android.library.widget.HListView;

public class CompactHListView extends HListView
{
    /**
     * Stays 0 until a measure runs after setHeightChanged(true), so before that the list is
     * measured 0 tall in non-exact mode.
     */
    private int fixedHeight;
    /**
     * Measured height of the tallest item in expanded form, returned by getMaxHeight.
     */
    private int maxItemHeight;
    private boolean heightChanged;

    public CompactHListView(Context context)
    {
        super(context);

        this.setScrollbarFadingEnabled(true);
        this.setHorizontalFadingEdgeEnabled(true);
        this.setFadingEdgeLength(100);
    }

    public CompactHListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.setScrollbarFadingEnabled(true);
        this.setHorizontalFadingEdgeEnabled(true);
        this.setFadingEdgeLength(100);
    }

    public CompactHListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        this.setScrollbarFadingEnabled(true);
        this.setHorizontalFadingEdgeEnabled(true);
        this.setFadingEdgeLength(100);
    }

    public int getMaxHeight()
    {
        return maxItemHeight;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (heightMode != MeasureSpec.EXACTLY)
        {
            if (heightChanged)
            {
                CompactListAdapter ladapter = (CompactListAdapter) this.getAdapter();
                fixedHeight = Integer.MIN_VALUE;

                int maxItemHeight = 0;
                View maxItem = null;
                int index = -1;

                // The adapter is switched to expanded mode so each obtained view has its full
                // size; its own setting is restored below when a tallest item is found.
                boolean expandOnClick = ladapter.isExpandOnClick();
                ladapter.setExpandOnClick(true);

                // Calculate the biggest height of the group;
                for (int i = 0; i < this.getAdapter().getCount(); i++)
                {
                    // Each item's Integer tag ranks its height; on equal tags the first item is
                    // kept.
                    View item = obtainView(i, new boolean[1]);

                    if (maxItemHeight < (Integer) item.getTag())
                    {
                        maxItemHeight = (Integer) item.getTag();
                        maxItem = item;
                        index = i;
                    }
                }

                if (maxItem != null)
                {
                    // Get the max height with full items
                    maxItem.measure(widthMeasureSpec, heightMeasureSpec);
                    this.maxItemHeight = maxItem.getMeasuredHeight();

                    // When the adapter was already in expanded mode the full height is used;
                    // otherwise the same item is obtained again in collapsed mode and its measured
                    // height is used instead.
                    if (expandOnClick)
                    {
                        fixedHeight = this.maxItemHeight;
                    }
                    else
                    {
                        // Find the minimum grouphost size
                        ladapter.setExpandOnClick(false);
                        View minMaxItemHeight = obtainView(index, new boolean[1]);
                        minMaxItemHeight.measure(widthMeasureSpec, heightMeasureSpec);

                        fixedHeight = minMaxItemHeight.getMeasuredHeight();
                    }
                }

                // Cleared so later measures reuse fixedHeight until the next
                // setHeightChanged(true).
                heightChanged = false;
            }

            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY));
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setHeightChanged(boolean heightChanged)
    {
        this.heightChanged = heightChanged;
    }
}
