/*
 * Converts dp to pixels, hides the soft keyboard for a view, and infers keyboard visibility on
 * each global layout pass by comparing the hidden window height with a 200dp threshold.
 */
package app.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

fun dpToPx(context: Context, dp: Int): Int {
    // The product is truncated, e.g. 3dp at density 1.5 gives 4.5, which becomes 4 px.
    return (dp * context.resources.displayMetrics.density).toInt()
}

fun View.hideKeyboardFromView() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.listenKeyboardVisibility(onVisibilityChanged: (Boolean) -> Unit) {
    // Runs on every layout pass, so the callback can receive the same value repeatedly.
    viewTreeObserver.addOnGlobalLayoutListener {
        notifyKeyboardVisibility(this, onVisibilityChanged)
    }
}

private fun notifyKeyboardVisibility(view: View, onVisibilityChanged: (Boolean) -> Unit) {
    val rect = Rect()
    view.rootView.getWindowVisibleDisplayFrame(rect)
    val screenHeight = view.rootView.height
    // E.g. a 2400px root whose visible frame ends at 1500 gives 900px, above the 600px threshold
    // at density 3.
    val keyboardHeight = screenHeight - rect.bottom
    // The keyboard counts as shown once it covers more than 200dp of the window
    val visibilityThreshold = dpToPx(view.context, 200)
    val isKeyboardVisible = keyboardHeight > visibilityThreshold
    onVisibilityChanged(isKeyboardVisible)
}
