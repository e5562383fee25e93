package com.rensavel.android.common.webcontent.model

import android.view.View
import android.webkit.WebChromeClient

/**
 * Data class that contains a view for a selected web context along with the associated custom view
 * callback.
 *
 * @param view custom view for a selected web context
 * @param callback callback that will be invoked when view is removed from screen.
 */
data class WebContentChromeModel(
    val view: View,
    val callback: WebChromeClient.CustomViewCallback?
)
