/*
 * Wraps a single swappable child view inside an inflated container layout so it can act as a
 * location card that is never selected and ignores arguments and refreshes.
 */
package ad.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.R
import app.ui.system.inflateView
import app.weather.view.LocationCard
import app.weather.view.Selectable

class ViewContainer(parent: ViewGroup) : LocationCard(), Selectable {
    private val rootView: View = inflateView(R.layout.view_container, parent, false)
    private val container = rootView as ViewGroup

    override fun getView() = rootView

    override fun isSelected(): Boolean = false

    /**
     * Detaches the view from any earlier parent first, because Android rejects adding a view that
     * still has one; clearing then keeps exactly one child.
     */
    fun setContentView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
    }

    override fun bindArgs(context: Context, args: Map<*, *>) = Unit
    override fun onRefresh() = Unit
}
