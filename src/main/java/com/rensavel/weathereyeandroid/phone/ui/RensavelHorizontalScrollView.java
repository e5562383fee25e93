/*
 * Horizontal scroll view holding a runnable that polls the scroll offset every 100 ms and notifies
 * a ScrollEndListener once the offset is the same on two checks in a row.
 */
package com.rensavel.WeatherEyeAndroid.phone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class RensavelHorizontalScrollView extends HorizontalScrollView {
	Runnable scrollChecker;
	int lastScrollX;
	ScrollEndListener scrollEndListener;
	
	public RensavelHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScrollChecker();
	}
	
	public RensavelHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScrollChecker();
	}
	
	private void initScrollChecker()
	{
		// Polls the scroll position until it stops changing, then notifies the listener
		scrollChecker = new Runnable() {
		    @Override
		    public void run() {  
		    	int scrollX = getScrollX();
		    	// A zero difference since the previous poll counts as the end of scrolling; the
		    	// listener is optional.
		    	if (lastScrollX - scrollX == 0)
		    	{
		    		if (scrollEndListener != null)
		    			scrollEndListener.onScrollEnded();
		    	}
		    	else
		    	{
	    			// Otherwise the new offset is remembered and checked again after 100 ms, so a
	    			// run keeps going until two readings match.
	    			lastScrollX = getScrollX();
		    		postDelayed(scrollChecker, 100);
		    	}
		    }
		};
	}
}
