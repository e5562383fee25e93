/*
 * Fires third-party impression pixels for a native custom-format ad. trackImpressions reads up to
 * three optional URL text assets from the ad and passes each non-null one to trackUrl. trackUrl
 * builds a GET request and enqueues it on the shared OkHttpClient through the Firebase Performance
 * wrapper. Outcomes arrive later on ImpressionCallback, which only logs them; nothing is returned
 * to the caller, and one pixel failing does not stop the others.
 */
package ads3;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.core.log.Logger2;

import java.io.IOException;

public final class ImpressionTracker {

    /**
     * Kotlin reflection supplies the simple class name, which both callback outcomes use as their
     * log tag.
     */
    private static final String LOG_TAG = Reflection.getOrCreateKotlinClass(ImpressionTracker.class).getSimpleName();
    /**
     * The JVM http.agent property can be null; in that case requests go out without an explicit
     * User-Agent header.
     */
    private static final String USER_AGENT = System.getProperty("http.agent");

    private final OkHttpClient client;

    public ImpressionTracker(OkHttpClient networkClient) {
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        this.client = networkClient;
    }

    public final void trackImpressions(NativeCustomFormatAd adContent) {
        Intrinsics.checkNotNullParameter(adContent, "adContent");
        // Each asset key is checked on its own, so a missing first URL does not skip the second or
        // third.
        CharSequence url = adContent.getText("Optional3rdPartyImpressionTracking1x1PixelURL");
        if (url != null) {
            trackUrl(url.toString());
        }
        CharSequence url2 = adContent.getText("Optional3rdPartyImpressionTracking1x1PixelURL2");
        if (url2 != null) {
            trackUrl(url2.toString());
        }
        CharSequence url3 = adContent.getText("Optional3rdPartyImpressionTracking1x1PixelURL3");
        if (url3 != null) {
            trackUrl(url3.toString());
        }
    }

    /**
     * Returns early when StringsKt.isBlank reports true for the url. Otherwise it builds and enqueues a
     * GET without waiting for the outcome.
     */
    public final void trackUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        if (StringsKt.isBlank(url)) {
            return;
        }

        Request request = null;
        // Request.Builder.url throws for a string that is not a valid http or https URL. The catch
        // swallows that, and any other throwable, so a malformed asset URL is dropped without
        // reaching the caller.
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (USER_AGENT != null) {
                String userAgent = USER_AGENT;
                Intrinsics.checkNotNullExpressionValue(userAgent, "USER_AGENT");
                builder.addHeader("User-Agent", userAgent);
            }
            request = builder.build();
        } catch (Throwable ignore) {
            //ignore
        }

        // request stays null only when building it threw above.
        if (request == null) {
            return;
        }

        Call call = client.newCall(request);
        // enqueue is asynchronous, so trackUrl returns before any network I/O happens.
        FirebasePerfOkHttpClient.enqueue(call, new ImpressionCallback());
    }

    /**
     * OkHttp calls onFailure for I/O errors and cancellations. Any HTTP status, including 4xx and
     * 5xx, arrives at onResponse and is logged as a success.
     */
    private static final class ImpressionCallback implements Callback {
        @Override
        public void onFailure(Call call, IOException e) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(e, "e");
            Logger2.getInstance().errorWithThrowable(LOG_TAG, "Impression tracking failed", e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            Logger2.getInstance().debug(LOG_TAG, "Impression tracking succeeded");
        }
    }

    /**
     * Empty holder in the shape of a Kotlin companion object; no members are declared on it.
     */
    public static final class ImpressionTrackerCompanion {
        private ImpressionTrackerCompanion() {
        }

        public ImpressionTrackerCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final ImpressionTrackerCompanion Companion = new ImpressionTrackerCompanion(null);
}
