/*
 * Hides the soft keyboard for an activity, using the focused view or the content root.
 */
package app.ui.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    // Falls back to the content root when nothing has focus, so a window token is still available.
    val view = currentFocus ?: findViewById<View>(android.R.id.content)
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
