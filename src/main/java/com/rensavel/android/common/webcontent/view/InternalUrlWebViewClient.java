/*
 * JavascriptWebViewClient that keeps every link under the app's control. handleUrl always returns
 * true, so the WebView never loads a link on its own; URLs starting with baseUrl are posted to
 * internalUrl for the owner to load, and every other URL is posted to externalNavigation as an
 * EXTERNAL_URL event.
 */
package com.rensavel.android.common.webcontent.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rensavel.android.common.webcontent.model.WebNavigationEvent;
import com.rensavel.telemetry.schema.Event;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import navigation.WebContentRouter;

import app.telemetry2.TelemetryReporter;

import app.startup2.SnackbarHelper;

public final class InternalUrlWebViewClient extends JavascriptWebViewClient {
    private final String baseUrl;
    private final MutableLiveData<String> internalUrlSource = new MutableLiveData<>();
    private final LiveData<String> internalUrl = internalUrlSource;
    private final MutableLiveData<WebNavigationEvent> externalNavigationSource = new MutableLiveData<>();
    private final LiveData<WebNavigationEvent> externalNavigation = externalNavigationSource;

    public InternalUrlWebViewClient(String baseUrl, TelemetryReporter telemetryLogger, Event telemetryEvent, List javaScript, SnackbarHelper snackbarUtil, WebPageListener pageEventLogger) {
        // Mask 16 (bit 0x10) makes the parent use Category.App as the telemetry category, so the
        // null passed for it is ignored.
        super(javaScript, pageEventLogger, telemetryLogger, telemetryEvent, null, snackbarUtil, 16, null);
        this.baseUrl = baseUrl;
    }

    public InternalUrlWebViewClient(String baseUrl, TelemetryReporter telemetryLogger, Event telemetryEvent, List javaScript, SnackbarHelper snackbarUtil, WebPageListener pageEventLogger, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 0x20 replaces the given page listener with null.
        this(baseUrl, telemetryLogger, telemetryEvent, javaScript, snackbarUtil, (defaultsMask & 0x20) != 0 ? null : pageEventLogger);
    }

    // URLs under the base URL are reported as internal, everything else as an external navigation.
    @Override
    public boolean handleUrl(String url) {
        // The prefix test is case-sensitive. A null URL posts nothing but is still consumed,
        // because true is returned below.
        if (url != null)
            if (StringsKt.startsWith(url, this.baseUrl, false)) {
                this.internalUrlSource.setValue(url);
            } else {
                this.externalNavigationSource.setValue(new WebNavigationEvent(WebContentRouter.NavigationType.EXTERNAL_URL, url));
            }
        return true;
    }

    public final LiveData<String> getInternalUrl() {
        return internalUrl;
    }

    public final LiveData<WebNavigationEvent> getExternalNavigation() {
        return externalNavigation;
    }
}
