/*
 * Builds the storm centre thumbnail URL, optionally appending a width query parameter.
 */
package com.rensavel.android.features.widget.model

import android.net.Uri

fun WelleTroWidgetViewModel.getThumbnailUrl(width: Int? = null): String? {
    // With width 300 this appends w=300 to the URL; a null width or null URL returns the stored
    // value unchanged.
    return this.stormCentreThumbnailUrl
        ?.takeIf { width != null }
        ?.let {
            Uri.parse(stormCentreThumbnailUrl).buildUpon()
                .appendQueryParameter("w", width.toString())
                .build()
                .toString()
        } ?: this.stormCentreThumbnailUrl
}
