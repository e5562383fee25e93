/*
 * WebViewClient layer that routes both shouldOverrideUrlLoading variants into one abstract
 * handleUrl, forwards page lifecycle steps to an optional WebPageListener, and runs a fixed list
 * of JavaScript snippets after each finished page. It sits between ErrorTrackingWebViewClient,
 * which publishes the page's error outcome, and subclasses that decide where URLs go. The listener
 * can be replaced or removed at any time through setPageListener.
 */
package com.rensavel.android.common.webcontent.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.rensavel.telemetry.schema.Category;
import com.rensavel.telemetry.schema.Event;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.telemetry2.TelemetryReporter;

import app.startup2.SnackbarHelper;

public abstract class JavascriptWebViewClient extends ErrorTrackingWebViewClient {
    private final List javascript;
    private WebPageListener pageListener;
    /**
     * When true, the next onPageFinished clears the WebView history and resets this flag, so it
     * acts once.
     */
    private boolean clearHistoryPending;

    public JavascriptWebViewClient( List javascript,  WebPageListener pageListener,  TelemetryReporter telemetryLogger,  Event telemetryEvent,  Category telemetryCategory,  SnackbarHelper snackbarUtil) {
        super(telemetryLogger, telemetryEvent, telemetryCategory, snackbarUtil);
        this.javascript = javascript;
        this.pageListener = pageListener;
    }

    public JavascriptWebViewClient( List javascript,  WebPageListener pageListener,  TelemetryReporter telemetryLogger,  Event telemetryEvent,  Category telemetryCategory,  SnackbarHelper snackbarUtil, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 0x10 substitutes Category.App for the telemetry category; the other arguments pass
        // through unchanged.
        this(javascript, pageListener, telemetryLogger, telemetryEvent, (defaultsMask & 0x10) != 0 ? Category.App : telemetryCategory, snackbarUtil);
    }

    public final void setPageListener( WebPageListener listener) {
        this.pageListener = listener;
    }

    public abstract boolean handleUrl( String url);

    @Override
    public boolean shouldOverrideUrlLoading( WebView view,  String url) {
        return handleUrl(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading( WebView view,  WebResourceRequest request) {
        // The request variant passes the URL as a string, or null when the request or its URL is
        // null, so every handleUrl must accept null.
        Uri requestUrl = (request != null) ? request.getUrl() : null;
        return handleUrl((requestUrl != null) ? requestUrl.toString() : null);
    }

    @Override
    public void onPageStarted( WebView view,  String url,  Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WebPageListener listener = this.pageListener;
        if (listener != null)
            listener.onPageStarted(url);
    }

    @Override
    public void onPageCommitVisible( WebView view,  String url) {
        super.onPageCommitVisible(view, url);
        WebPageListener listener = this.pageListener;
        if (listener != null)
            listener.onPageCommitVisible();
    }

    @Override
    public void onPageFinished( WebView view,  String url) {
        // Clearing on finish rather than on start keeps the page that just loaded as the current
        // entry.
        if (this.clearHistoryPending) {
            this.clearHistoryPending = false;
            if (view != null) {
                view.clearHistory();
            }
        }

        WebPageListener listener = this.pageListener;
        if (listener != null)
            listener.onPageFinished();
        // Snippets are evaluated in list order with no result callback; the list must be non-null
        // and hold only Strings, or the loop throws.
        for ( String js : (List<String>) this.javascript) {
            if (view != null) {
                view.evaluateJavascript(js, null);
            }

        }
        // super runs last, so the error outcome is published only after the listener and the
        // scripts have run.
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError( WebView view,  WebResourceRequest request,  WebResourceError error) {
        // onError fires for every error, including sub-resource errors that the parent ignores.
        super.onReceivedError(view, request, error);
        WebPageListener listener = this.pageListener;
        if (listener != null)
            listener.onError();
    }
}
