/*
 * JavascriptWebViewClient that decides which links leave the WebView. handleUrl lets a URL load in
 * place when it contains any fragment from urlsNotToOverride or when opening externally is turned
 * off; otherwise it posts an EXTERNAL_URL navigation event and cancels the load in the WebView.
 * Events are exposed to observers as LiveData, and no page listener is passed to the parent.
 */
package com.rensavel.android.common.webcontent.view;

import androidx.lifecycle.LiveData;

import com.rensavel.android.common.webcontent.model.WebNavigationEvent;
import com.rensavel.telemetry.schema.Category;
import com.rensavel.telemetry.schema.Event;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import app.ui.system.SingleLiveEvent;

import navigation.WebContentRouter;

import app.telemetry2.TelemetryReporter;

import app.startup2.SnackbarHelper;

public final class ExternalUrlWebViewClient extends JavascriptWebViewClient {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_SIZE = 8;
    private final List urlsNotToOverride;
    private final SingleLiveEvent navigationEvents = new SingleLiveEvent();
    private final LiveData navigationEventsLiveData = navigationEvents;
    private final boolean openExternalInBrowser;

    public ExternalUrlWebViewClient(List javaScript, TelemetryReporter telemetryLogger, SnackbarHelper snackbarUtil, Event telemetryEvent, Category telemetryCategory, boolean openExternalInBrowser, List urlsNotToOverride) {
        super(javaScript, null, telemetryLogger, telemetryEvent, telemetryCategory, snackbarUtil);
        this.urlsNotToOverride = urlsNotToOverride;
        this.openExternalInBrowser = openExternalInBrowser;
    }

    /**
     * Kotlin default-argument constructor: each set bit in defaultsMask swaps one argument for its
     * default, e.g. mask 0x30 (0x10 | 0x20) uses Category.App and opens externally while keeping
     * the given event and URL list.
     */
    public ExternalUrlWebViewClient(List javaScript, TelemetryReporter telemetryLogger, SnackbarHelper snackbarUtil, Event telemetryEvent, Category telemetryCategory, boolean openExternalInBrowser, List urlsNotToOverride, int defaultsMask, DefaultConstructorMarker marker) {
        this(javaScript, telemetryLogger, snackbarUtil, (defaultsMask & 8) != 0 ? null : telemetryEvent,
                (defaultsMask & 0x10) != 0 ? Category.App : telemetryCategory,
                (defaultsMask & 0x20) != 0 ? true : openExternalInBrowser,
                (defaultsMask & 0x40) != 0 ? DEFAULT_URLS_NOT_TO_OVERRIDE : urlsNotToOverride);
    }

    // URLs containing one of the excluded fragments load in the WebView; others become external navigation events.
    @Override
    public boolean handleUrl(String url) {
        // Set to 1 on the first matching fragment; the match is a case-sensitive substring test.
        int isNeverOverriddenUrl = 0;
        // Returning false lets the WebView handle a null URL itself.
        if (url == null)
            return false;

        List list = this.urlsNotToOverride;
        Iterable iterable = list;
        // An empty list skips the scan, so every URL is eligible for external opening.
        if ((!(iterable instanceof Collection) || !((Collection) iterable).isEmpty())) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                String it = (String) iterator.next();
                if (StringsKt.contains(url, it, false)) {
                    isNeverOverriddenUrl = 1;
                    break;
                }
            }
        }
        // Returning true stops the WebView loading the URL. With openExternalInBrowser true and no
        // matching fragment, a link becomes an EXTERNAL_URL event and the current page stays
        // shown.
        if (this.openExternalInBrowser && (isNeverOverriddenUrl == 0)) {
            this.navigationEvents.setValue(new WebNavigationEvent(WebContentRouter.NavigationType.EXTERNAL_URL, url));
            return true;
        }
        return false;
    }

    public final LiveData getNavigationEvents() {
        return navigationEventsLiveData;
    }

    /**
     * Used when bit 0x40 is set; a URL containing this single fragment stays in the WebView.
     */
    private static final List DEFAULT_URLS_NOT_TO_OVERRIDE = CollectionsKt.listOf("forecast.example/en/assistant");

    /**
     * Has no members; it exists only to back the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
