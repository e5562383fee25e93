/*
 * Holds a custom view from WebChromeClient together with the callback used to report that it is
 * hidden. The callback may be null.
 */
package com.rensavel.android.common.webcontent.model

import android.view.View
import android.webkit.WebChromeClient

data class WebChromeModel(
    val view: View,
    val callback: WebChromeClient.CustomViewCallback?
)
