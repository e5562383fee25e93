/*
 * Base WebViewClient that turns load failures of the main page into a WebViewError published
 * through LiveData. The error callbacks only record a pending error in currentError and log
 * telemetry when an event is configured; onPageFinished then publishes that error or NoError,
 * giving observers one outcome per finished page. clearError resets both the pending error and the
 * published value, and subclasses must call super in onPageFinished for the outcome to be
 * published.
 */
package com.rensavel.android.common.webcontent.view;

import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.webcontent.model.WebViewError;
import com.rensavel.telemetry.schema.Category;
import com.rensavel.telemetry.schema.Event;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.telemetry2.TelemetryReporter;

import app.startup2.SnackbarHelper;

public abstract class ErrorTrackingWebViewClient extends WebViewClient {
    private final TelemetryReporter telemetryLogger;
    private final Event telemetryEvent;
    private final Category telemetryCategory;
    private final SnackbarHelper snackbarUtil;
    /**
     * Callers get only the read-only errorLiveData view; setValue on this source is a LiveData
     * call that must run on the main thread.
     */
    private final MutableLiveData<WebViewError> errorSource = new MutableLiveData<>();
    private final LiveData<WebViewError> errorLiveData = errorSource;
    /**
     * Pending error for the current page, kept until onPageFinished publishes it; null means
     * nothing has been recorded.
     */
    private WebViewError currentError;

    public ErrorTrackingWebViewClient(TelemetryReporter telemetryLogger, Event telemetryEvent, Category telemetryCategory, SnackbarHelper snackbarUtil) {
        this.telemetryLogger = telemetryLogger;
        this.telemetryEvent = telemetryEvent;
        this.telemetryCategory = telemetryCategory;
        this.snackbarUtil = snackbarUtil;
    }

    public final LiveData<WebViewError> getError() {
        return errorLiveData;
    }

    /**
     * Publishes null rather than NoError, so observers can tell a cleared state from a successful
     * load.
     */
    public final void clearError() {
        this.currentError = null;
        this.errorSource.setValue(null);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Unit unit = null;
        // Nothing here resets currentError, so later finished pages keep publishing the same error
        // until clearError runs.
        WebViewError viewError = currentError;
        if (viewError != null) {
            this.errorSource.setValue(viewError);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            this.errorSource.setValue(WebViewError.NoError.INSTANCE);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Uri requestUrl = (request != null) ? request.getUrl() : null;
        String str = (requestUrl != null) ? requestUrl.toString() : null;
        // Only errors of the page itself count, not those of its sub-resources.
        if (!Intrinsics.areEqual(str, (view != null) ? view.getUrl() : null))
            return;
        // Only recorded here; onPageFinished publishes it.
        this.currentError = new WebViewError.WebResourceError(error);
        Event point = this.telemetryEvent;
        if (point != null)
            this.telemetryLogger.logEvent(this.telemetryCategory, point, null, request, null, error, null, null);
        // On a main-page error the WebView is destroyed and a snackbar is chosen from the error
        // text: a description containing "disconnected" in any letter case gives connection_error,
        // and any other or missing description gives server_error.
        if (view != null) {
            view.destroy();
            boolean isDisconnectError = false;
            if (error != null) {
                CharSequence errorCharSequence = error.getDescription();
                String description = (errorCharSequence != null) ? errorCharSequence.toString() : null;
                if (description != null) {
                    isDisconnectError = StringsKt.contains(description.toLowerCase(Locale.ROOT), "disconnected", false);
                }
            }
            int stringRsc = (isDisconnectError) ? R.string.connection_error : R.string.server_error;
            ViewParent viewParent = view.getParent();
            // The snackbar is shown only when the view still has a parent to attach it to.
            if (viewParent != null) {
                SnackbarHelper showErrorSnackbar = this.snackbarUtil;
                Context ctx = view.getContext();
                String string = ctx.getString(stringRsc);
                showErrorSnackbar.show(view, string, null);
            }
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        String urlString = null;
        Uri requestUrl = (request != null) ? request.getUrl() : null;
        if (requestUrl != null) {
            urlString = requestUrl.toString();
        }
        if (!Intrinsics.areEqual(urlString, (view != null) ? view.getUrl() : null))
            return;
        // A missing response counts as status 0. Only 401 becomes AuthError; e.g. 404 or 500
        // becomes a WebViewHttpError that carries the response.
        boolean authError = ((errorResponse != null) ? errorResponse.getStatusCode() : 0) == 401;
        this.currentError = (authError ? WebViewError.AuthError.INSTANCE : new WebViewError.WebViewHttpError(errorResponse));
        Event point = this.telemetryEvent;
        if (point != null)
            this.telemetryLogger.logEvent(this.telemetryCategory, point, null, request, errorResponse, null, null, null);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        // Cancelling the handler stops the load instead of proceeding past the certificate error.
        // Unlike the other callbacks there is no main-page URL check, so any SSL error sets
        // currentError, and telemetry is logged under Category.App rather than telemetryCategory.
        if (handler != null)
            handler.cancel();
        this.currentError = new WebViewError.WebViewSslError(error);
        Event point = this.telemetryEvent;
        if (point != null)
            this.telemetryLogger.logEvent(Category.App, point, null, null, null, null, error, null);
    }
}
