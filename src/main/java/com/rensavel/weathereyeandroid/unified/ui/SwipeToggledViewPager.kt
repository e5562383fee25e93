/*
 * Lets paging gestures be switched off at runtime: while swipeEnabled is false, each override
 * below returns false without calling the ViewPager implementation.
 */
package com.rensavel.weathereyeandroid.unified.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeToggledViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    var swipeEnabled: Boolean = true
    override fun canScrollHorizontally(direction: Int) = swipeEnabled && super.canScrollHorizontally(direction)
    /**
     * Not intercepting keeps touches with child views.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?) = swipeEnabled && super.onInterceptTouchEvent(event)
    override fun onTouchEvent(event: MotionEvent?) = swipeEnabled && super.onTouchEvent(event)
}
