/*
 * Base for card widgets. Callers push data in with setData, which stores it and calls onBind only
 * when the subclass's accept approves it. Callers also drive the lifecycle through no-op hooks
 * that subclasses override. toggleVisibility collapses or restores the widget's view and its
 * bottom margin together.
 */
package app.weather.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.di4.CardSize
import design.DimenIds

abstract class BaseWidget {
    var payload: Any? = null
        private set

    /**
     * The payload is stored even when accept rejects it, so subclasses can still read it later.
     */
    fun setData(data: Any?) {
        this.payload = data
        if (accept(data)) {
            onBind()
        }
    }

    protected abstract fun accept(data: Any?): Boolean

    open val isLoaded: Boolean
        get() = false

    open fun onResume() { }

    open fun onRefresh() {}

    open fun onPause() { }

    open fun onBind() { }

    open fun onLayoutChanged(left: Int, top: Int, right: Int, bottom: Int) { }

    open fun onDetach() { }

    open fun bindArgs(context: Context, args: Map<*, *>) { }

    /**
     * Always SMALL here; it is not open, so subclasses cannot change it.
     */
    protected val size: CardSize
        get() = CardSize.SMALL

    abstract val view: View?

    protected fun toggleVisibility(
        visible: Boolean,
        bottomMargin: Int? = null
    ) {
        view?.run {
            (layoutParams as ViewGroup.LayoutParams).apply {
                // Hiding sets the height to 0, and the params are reassigned so the change takes
                // effect.
                height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                this@run.layoutParams = this
            }
        }

        // Without an explicit margin a visible widget uses the default bottom spacing
        val marginToApply = when {
            visible -> bottomMargin ?: view?.resources?.getDimensionPixelSize(DimenIds.widgetBottomMargin)
            else -> 0
        }

        // A null margin, which happens when the widget is visible with no margin given and no
        // resources to read, leaves the margins untouched. Views whose params are not
        // MarginLayoutParams are skipped as well.
        marginToApply?.let { margin ->
            (view?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.setMargins(it.leftMargin, it.topMargin, it.rightMargin, margin)
            }
        }

        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
