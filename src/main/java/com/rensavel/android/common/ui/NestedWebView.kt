/*
 * WebView that acts as a nested-scrolling child, so a cooperating parent can take part of each
 * vertical drag. Every NestedScrollingChild method forwards to one NestedScrollingChildHelper.
 * onTouchEvent drives them: it starts a vertical nested scroll on down, offers each move's delta
 * to the parent first, lets the WebView scroll, reports the remainder, and stops on up or cancel.
 * Window shifts caused by the parent build up in nestedYOffset so later events in the gesture are
 * shifted to match.
 */
package com.rensavel.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

class NestedWebView @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), NestedScrollingChild {

    /**
     * Unshifted y of the previous event, adjusted for parent offsets; each move's delta is
     * measured from it.
     */
    private var lastMotionY: Int = 0

    /**
     * Total vertical shift applied to events in the current gesture, reset on each ACTION_DOWN.
     */
    private var nestedYOffset: Int = 0

    /**
     * Passed as the consumed array in pre-scroll, so index 1 receives the y the parent took.
     */
    private val scrollOffset = IntArray(2)
    /**
     * Passed as the window-offset array in both dispatch calls, so index 1 receives how far the
     * view moved in y.
     */
    private val scrollConsumed = IntArray(2)
    /**
     * Public and mutable; every nested-scrolling method uses whichever helper is stored here.
     */
    var scrollingChildHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)

    init {
        // Enabled at construction so the helper looks for a parent when a nested scroll starts.
        isNestedScrollingEnabled = true
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return scrollingChildHelper.isNestedScrollingEnabled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        scrollingChildHelper.setNestedScrollingEnabled(enabled)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return scrollingChildHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        scrollingChildHelper.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return scrollingChildHelper.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(
            dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
            offsetInWindow: IntArray?
    ): Boolean {
        return scrollingChildHelper.dispatchNestedScroll(
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow
        )
    }

    override fun dispatchNestedPreScroll(
            dx: Int, dy: Int, consumed: IntArray?,
            offsetInWindow: IntArray?
    ): Boolean {
        return scrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedFling(
            velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {
        return scrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return scrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var result = false
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            nestedYOffset = 0
        }
        // Read before the shift below, so lastMotionY and each delta use the unshifted position.
        val eventY = event.y.toInt()
        // Shift the event by the distance already consumed by the nested scrolling parent
        event.offsetLocation(0f, nestedYOffset.toFloat())

        action.let {
            when(action) {

                MotionEvent.ACTION_DOWN -> {

                    result = super.onTouchEvent(event)
                    // The first move measures its delta from this point.
                    lastMotionY = eventY

                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)

                }

                MotionEvent.ACTION_MOVE -> {

                    // Positive when the finger moves up, e.g. going from y 300 to 280 gives 20.
                    var deltaY = lastMotionY - eventY

                    // The parent gets the first chance at the delta.
                    if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {

                        // Only the remainder goes on, e.g. a delta of 20 with the parent taking 12
                        // leaves 8.
                        deltaY -= scrollOffset[1]
                        // Moving in the window shifts local y, so the baseline, the event and the
                        // gesture total all absorb that offset.
                        lastMotionY = eventY - scrollConsumed[1]
                        event.offsetLocation(0f, (-scrollConsumed[1]).toFloat())
                        nestedYOffset += scrollConsumed[1]

                    }

                    // The WebView scrolls the page from the adjusted event.
                    result = super.onTouchEvent(event)

                    // deltaY is reported to the parent as unconsumed, and any window shift it
                    // returns is applied to the event, the total and the baseline.
                    if (dispatchNestedScroll(0, scrollConsumed[1], 0, deltaY, scrollConsumed)) {

                        event.offsetLocation(0f, scrollConsumed[1].toFloat())
                        nestedYOffset += scrollConsumed[1]
                        lastMotionY -= scrollConsumed[1]

                    }

                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {

                    result = super.onTouchEvent(event)
                    // Ends the nested scroll after the WebView handles the up or cancel.
                    stopNestedScroll()

                }

            }
        }

        // Actions other than down, move, up and cancel never reach WebView's handler and return
        // false.
        return result
    }
}
