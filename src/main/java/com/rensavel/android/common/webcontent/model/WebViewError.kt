package com.rensavel.android.common.webcontent.model

import android.net.http.SslError
import android.webkit.WebResourceError as PlatformWebResourceError
import android.webkit.WebResourceResponse

/** The last error of a web view's main page, as ErrorTrackingWebViewClient publishes it. */
sealed class WebViewError {
    /** The page loaded without an error. */
    object NoError : WebViewError()

    /** The server answered 401. */
    object AuthError : WebViewError()

    class WebResourceError(val error: PlatformWebResourceError?) : WebViewError()

    class WebViewHttpError(val response: WebResourceResponse?) : WebViewError()

    class WebViewSslError(val error: SslError?) : WebViewError()
}
