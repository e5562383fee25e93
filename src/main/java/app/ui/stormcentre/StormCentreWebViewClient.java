/*
 * Turns URLs handed to handleUrl into WebNavigationEvent values, tagged NEWS or EXTERNAL_URL, and
 * posts them to a MutableLiveData. Observers read the same object through getNavigationEvents. The
 * superclass receives the JavaScript list, the telemetry reporter, Event.StormCentre and the
 * snackbar helper.
 */
package app.ui.stormcentre;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rensavel.android.common.webcontent.model.WebNavigationEvent;
import com.rensavel.android.common.webcontent.view.JavascriptWebViewClient;
import com.rensavel.telemetry.schema.Event;

import app.startup2.SnackbarHelper;
import app.telemetry2.TelemetryReporter;

import kotlin.text.StringsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import webcontent.WebContentRouter;

/**
 * Coordinates navigation events for Storm Centre.
 */
public final class StormCentreWebViewClient extends JavascriptWebViewClient {
    public StormCentreWebViewClient(List<String> javascript,  TelemetryReporter telemetryLogger, SnackbarHelper snackbarUtil, String newsUrl) {
        super(javascript, null, telemetryLogger, Event.StormCentre, null, snackbarUtil, 16, (DefaultConstructorMarker)null);
        this.newsUrl = newsUrl;
        // The mutable holder stays private and callers see it only as LiveData, so only this class
        // posts events.
        this.mutableNavigationEvents = new MutableLiveData();
        this.navigationEvents = (LiveData)this.mutableNavigationEvents;
    }

    private final String newsUrl;
    private final MutableLiveData mutableNavigationEvents;
    private final LiveData navigationEvents;

    /**
     * News URLs and URLs outside the services host raise a navigation event; every URL counts as handled.
     */
    @Override
    public boolean handleUrl(String url) {
        // The news test runs first, so a URL that would satisfy both branches is reported as NEWS
        // and never as EXTERNAL_URL. A null URL raises no event.
        if (url != null && StringsKt.F(url, this.newsUrl, true)) {
            this.mutableNavigationEvents.n(new WebNavigationEvent(WebContentRouter.NavigationType.NEWS, url));
        } else if (url != null && !StringsKt.F(url, "https://services.example", true)) {
            this.mutableNavigationEvents.n(new WebNavigationEvent(WebContentRouter.NavigationType.EXTERNAL_URL, url));
        }


        // Returned on every path, including null URLs and URLs that raise no event.
        return true;
    }

    /**
     * An event that is triggered when a navigation event occurs from within the web view client.
     */
    public final LiveData getNavigationEvents() {
        return this.navigationEvents;
    }

    public static final Companion Companion = new Companion(null);
    public static final int VERSION = 8;

    /**
     * An empty companion whose constructor ignores its marker argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
