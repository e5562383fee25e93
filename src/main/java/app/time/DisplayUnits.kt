package app.time

import android.content.Context
import android.util.TypedValue

/** Converts a size in dp to pixels with the display's density (e.g. 24 dp is 48 px at density 2). */
fun Context.convertDpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
