/*
 * Gathers stateless view helpers: system-bar and keyboard insets through the Insetter library, a
 * clickable link inside a TextView, turning a vector drawable into a bitmap, toasts, and
 * screen-size and dark-mode checks. prepareActivity stops the window from fitting system windows,
 * so content draws edge to edge. applyWindowInsets and applyImeInsets then hand a view to the
 * private config objects, which build the Insetter setup. The class keeps no fields, so its
 * methods share no state.
 */
package com.rensavel.android.common.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import dev.chrisbanes.insetter.applyInsetter

import app.di4.ResourceUtils
import app.ui.system.TextUtilsKt

import com.rensavel.weathereyeandroid.unified.ui.CustomTabsURLSpan

class UiUtils {

    /**
     * Both inset configs pass the same flag set to type(). They differ only in their type block:
     * this one applies the insets as padding, while the IME config applies them as margin.
     */
    private object ApplyInsetsConfig : (InsetterDsl) -> Unit by { insetter ->
        insetter.type(
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            TypeInsetsConfig
        )
    }

    private object TypeInsetsConfig : (InsetterApplyTypeDsl) -> Unit by { type ->
        type.padding()
    }

    private object ImeInsetsConfig : (InsetterDsl) -> Unit by { insetter ->
        insetter.type(
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            ImeTypeInsetsConfig
        )
    }

    private object ImeTypeInsetsConfig : (InsetterApplyTypeDsl) -> Unit by { type ->
        type.margin()
    }

    fun applyWindowInsets(view: View) {
        view.applyInsetter(ApplyInsetsConfig)
    }

    fun applyImeInsets(view: View) {
        view.applyInsetter(ImeInsetsConfig)
    }

    /**
     * Only the first occurrence of linkTitle becomes a link. For example, the text "Read our
     * terms" with the title "terms" gives start 9 and end 14.
     */
    fun setClickableLink(
        textView: TextView,
        linkTitle: String,
        url: String,
        onClick: (url: String) -> Unit
    ) {
        val content = textView.text
        val spannable = SpannableString.valueOf(content)
        // If linkTitle is absent, indexOf returns -1, so no span is set and the text is left
        // unchanged.
        val linkStartIndex = content.indexOf(linkTitle)
        val linkEndIndex = linkTitle.length + linkStartIndex

        if (linkStartIndex > 0 && linkEndIndex != 0) {
            spannable.setSpan(
                /*what = */
                object : CustomTabsURLSpan(url) {
                    // Sends the click to the caller's onClick with the url. super.onClick is not
                    // called, so the caller decides how the link opens.
                    override fun onClick(widget: View) {
                        onClick.invoke(url)
                    }
                },
                /*start = */
                linkStartIndex,
                /*end = */
                linkEndIndex,
                /*flags = */
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Without LinkMovementMethod, the TextView does not send touches to the span's
            // onClick.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.run {
                // The spannable copy must be set back onto the view, because changes to it do not
                // reach the original text.
                text = spannable
            }
        }
    }

    fun getVectorBitmap(context: Context, drawableId: Int): Bitmap? {
        // The cast throws ClassCastException if the resource exists but is not a VectorDrawable. A
        // null drawable gives a null bitmap.
        return vectorDrawableToBitmap(ContextCompat.getDrawable(context, drawableId) as VectorDrawable?)
    }

    private fun vectorDrawableToBitmap(drawable: VectorDrawable?): Bitmap? {
        if (drawable == null) {
            return null
        }
        // The bitmap uses the drawable's intrinsic size. A 24x24 drawable gives a 24x24 ARGB_8888
        // bitmap of 2304 bytes, at 4 bytes per pixel.
        val bitmap: Bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // A drawable's bounds start empty, so without setBounds nothing would be drawn onto the
        // canvas.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Returns the toast without showing it, so the caller must call show().
     */
    fun makeToast(context: Context, message: String): Toast =
        Toast.makeText(context, message, Toast.LENGTH_SHORT)

    fun isTablet(context: Context): Boolean {
        return ResourceUtils.isLargeScreen(context)
    }

    fun isNightMode(context: Context): Boolean = TextUtilsKt.isDarkMode(context.resources)

    fun prepareActivity(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }
}
