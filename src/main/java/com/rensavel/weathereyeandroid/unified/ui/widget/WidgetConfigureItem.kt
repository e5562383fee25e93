/*
 * Makes a LinearLayout row checkable by handing its check state to the first CheckedTextView found
 * among its descendants. onFinishInflate finds that child once the inflated hierarchy exists, and
 * isChecked, setChecked and toggle then pass through to it. Before inflation finishes, or if no
 * such child is found, isChecked returns false and setChecked and toggle do nothing.
 */
package com.rensavel.weathereyeandroid.unified.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.LinearLayout

class WidgetConfigureItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    Checkable {
    private var checkedTextView: CheckedTextView? = null

    // Depth-first search for the first CheckedTextView in the view hierarchy
    private fun findCheckedTextView(v: View): CheckedTextView? {
        if (v is CheckedTextView) {
            return v
        }
        val vg = v as ViewGroup
        vg.let {
            for (i in 0 until vg.childCount) {
                if (vg.getChildAt(i) is CheckedTextView) {
                    return vg.getChildAt(i) as CheckedTextView
                } else {
                    findCheckedTextView(vg.getChildAt(i))?.let { return it }
                }
            }
        }
        return null
    }

    override fun isChecked() = if (checkedTextView != null) {
        checkedTextView?.isChecked ?: false
    } else false

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This runs after super so the inflated children are in place. The lookup happens only
        // once, so views added later are never searched.
        checkedTextView = findCheckedTextView(this)
    }

    override fun setChecked(checked: Boolean) {
        checkedTextView?.let { it.isChecked = checked }
    }

    override fun toggle() {
        checkedTextView?.let {
            it.toggle()
        }
    }

}
