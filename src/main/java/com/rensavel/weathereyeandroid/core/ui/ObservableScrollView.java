/*
 * Extends ScrollView to pass scroll changes to a listener and to report one scroll-ended event.
 * Scroll and overscroll callbacks mark when the vertical position has stopped and call
 * scheduleCheck, which posts one delayed idle check at a time. Touch events track whether a finger
 * is down. The check repeats every checkDelayMillis until the view is stopped and untouched, then
 * calls onScrollEnded and clears the pending flag. Drag distances summed during interception let
 * mostly horizontal gestures reach children.
 */
package com.rensavel.weathereyeandroid.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import listeners.ScrollViewListener;

public class ObservableScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;
    /**
     * Delay in milliseconds before an idle check runs, and between repeated checks while scrolling
     * or touching goes on.
     */
    private int checkDelayMillis = 100;
    private boolean scrollEnded;
    private boolean isTouching;
    private boolean isCheckPending;
    private Runnable scrollCheckRunnable;
    private float totalDeltaY;
    private float totalDeltaX;
    private float lastX;
    private float lastY;

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initCheckRunnable();
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initCheckRunnable();
    }

    // Reports the end of scrolling once the view has stopped and is no longer touched, otherwise checks again later
    private void checkIdle()
    {
        if (scrollEnded && !isTouching) {

            if (scrollViewListener != null) {
                scrollViewListener.onScrollEnded();
            }
            isCheckPending = false;
        } else {
            // Posting again leaves isCheckPending true, so scheduleCheck calls made meanwhile add
            // no second runnable.
            postDelayed(scrollCheckRunnable, checkDelayMillis);
        }
    }

    public void initCheckRunnable() {
        scrollCheckRunnable = () -> checkIdle();
    }

    public void scheduleCheck() {
        // Only the first call in a check cycle resets scrollEnded and posts. Later calls while a
        // check is pending change neither, so a single runnable loops until checkIdle clears the
        // flag.
        if (!isCheckPending) {
            scrollEnded = false;
            postDelayed(scrollCheckRunnable, checkDelayMillis);
        }
        isCheckPending = true;
    }

    public int getScrollViewHeight() {
        // Height of the first child, the scrolled content, or 0 when the view has no child.
        return getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
    }

    // Mostly horizontal drags are not intercepted so that child views can handle them
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDeltaX = 0;
                totalDeltaY = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                float newX = ev.getX();
                float newY = ev.getY();

                float deltaX = Math.abs(newX - lastX);
                float deltaY = Math.abs(newY - lastY);

                totalDeltaX += deltaX;
                totalDeltaY += deltaY;

                lastX = newX;
                lastY = newY;

                // Totals count from the last ACTION_DOWN. For example, moves of (10,2) then (5,6)
                // give X 15 against Y 8, so the event is left to children.
                if(totalDeltaX > totalDeltaY) return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // Reaching the vertical limit counts as stopped, and the listener gets an all-zero change
        // call.
        if (clampedY) {
            scrollEnded = true;
            if (scrollViewListener != null) {
                scrollViewListener.onScrollChanged(0, 0, 0, 0);
            }
        }
        scheduleCheck();
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);

        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(x, y, oldX, oldY);
        }

        // An unchanged y, as in a horizontal-only change, marks the scroll as stopped.
        if (Math.abs(y - oldY) == 0) {
            scrollEnded = true;
        }
        scheduleCheck();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // While isTouching is true, checkIdle holds back the end report. UP and CANCEL
                // release it.
                isTouching = true;
                break;
            case MotionEvent.ACTION_UP:
                isTouching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                isTouching = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
