/*
 * Takes web messages given to handleOtherEvent and routes them by the keys in their data map: a
 * map containing screen_name is treated as a page view, and anything else as a click-style event.
 * In both paths the map becomes a String payload, which is decoded into a typed model with the
 * bridge's Json instance. Each path then fills an EventParams and sends it to the
 * AnalyticsTracker: page views through track, and other events through trackNamed under the name
 * eventTracker.
 */
package app.ui.stormcentre;

import com.rensavel.android.common.webcontent.model.WebEventData;
import com.rensavel.android.common.webcontent.model.WebMessageEvent;
import com.rensavel.android.common.webcontent.model.WebPageViewData;
import com.rensavel.android.features.media.model.NewsTrackingModel;

import analytics.EventParams;

import analytics3.AnalyticsTracker;

import app.core.log.Logger2;
import app.serialization.AnySerializer;
import app.tracking.WebMessageBridge;

import kotlinx.serialization.json.Json;

import kotlin.text.StringsKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

import kotlinx.serialization.SerializersKt;

/**
 * Forwards analytics events and page views sent by web content to the tracking manager.
 */
public final class WebEventTrackingHandler extends WebMessageBridge {

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    /**
     * Used only as the tag for the debug log in trackPageView.
     */
    private static final String TAG = Reflection.getOrCreateKotlinClass(WebEventTrackingHandler.class).getSimpleName();

    private final AnalyticsTracker trackingManager;

    public WebEventTrackingHandler(AnalyticsTracker trackingManager) {
        super();
        this.trackingManager = trackingManager;
    }

    @Override
    public void handleOtherEvent(WebMessageEvent event) {
        // Checked on the raw map before any decoding, so the presence of the key alone decides the
        // path, whatever its value.
        boolean isPageView = event.getData().containsKey("screen_name");
        // The payload String is what each branch decodes into its own model type.
        String payload = getJson().b(AnySerializer.INSTANCE, event.getData());

        if (isPageView) trackPageView(payload);
        else trackClickEvent(payload);
    }

    private void trackClickEvent(String payload) {
        Json json = getJson();
        // Decoded as a non-nullable WebEventData, unlike the page-view path, so no null check
        // follows.
        WebEventData webData = (WebEventData) json.decodeFromString(SerializersKt.c(json.a(), Reflection.typeOf(WebEventData.class)), payload);

        List<String> labelSplit = StringsKt.w0(webData.getLabel(), new String[]{"|"}, false, 0, 6, null);

        // The label starts as sent and is replaced only for click events whose news or video title
        // is present.
        Ref.ObjectRef labelRef = new Ref.ObjectRef();
        labelRef.element = webData.getLabel();

        // Only the action "clicks" can extend the label; any other action keeps it exactly as
        // decoded.
        if (Intrinsics.areEqual(webData.getAction(), "clicks")) {
            String key = null;
            // List.contains compares whole entries, and news is tested first, so a label holding
            // both news and video looks up newsTitle.
            if (labelSplit.contains("news")) {
                key = "newsTitle";
            } else if (labelSplit.contains("video")) {
                key = "videoTitle";
            }

            // Clicked news and video items get their title appended to the label
            if (key != null) {
                Map<String, String> dimensions = webData.getCustomDimensions();
                // A missing dimensions map or a missing title leaves the label unchanged.
                String title = dimensions == null ? null : dimensions.get(key);
                if (title != null) {
                    // toMutableList gives a separate list, so the title is appended without
                    // altering labelSplit.
                    List<String> extendedList = kotlin.collections.CollectionsKt.toMutableList(labelSplit);
                    extendedList.add(title);
                    labelRef.element = kotlin.collections.CollectionsKt.q0(extendedList, "|", null, null, 0, null, null, 62, null);
                }
            }
        }

        // Category, action and value are forwarded as decoded; only the label can differ from the
        // payload.
        EventParams params = new EventParams();
        params.put("eventCategory", webData.getCategory());
        params.put("eventAction", webData.getAction());
        params.put("eventLabel", labelRef.element);
        params.put("eventValue", webData.getValue());
        trackingManager.trackNamed("eventTracker", params);
    }

    private void trackPageView(String payload) {
        Json json = getJson();
        // Decoded as a nullable WebPageViewData; a null result ends the method with nothing
        // tracked.
        WebPageViewData webData = (WebPageViewData) json.decodeFromString(SerializersKt.c(json.a(), Reflection.nullableTypeOf(WebPageViewData.class)), payload);
        if (webData == null) return;

        // Stays null when the dimensions map or its wxEventName entry is missing, and is then
        // passed as null.
        String wxEventName = null;
        Ref.ObjectRef newsModelRef = new Ref.ObjectRef();

        Map<String, String> dimensions = webData.getCustomDimensions();
        if (dimensions != null) {
            wxEventName = dimensions.get("wxEventName");
            // The productView value serves as the news title: it fills one argument of a
            // NewsTrackingModel whose other explicit arguments are null.
            String newsTitle = dimensions.get("productView");
            if (newsTitle != null) {
                newsModelRef.element = new NewsTrackingModel(null, null, null, null, null, null, null, null, newsTitle, null, 767, null);
            }
        }

        EventParams params = new EventParams();
        NewsTrackingModel newsModel = (NewsTrackingModel) newsModelRef.element;
        // News is added only when productView was present; PageName, Product and WxEventName are
        // put every time.
        if (newsModel != null) {
            params.put("News", newsModel);
        }
        params.put("PageName", webData.getScreenName());
        params.put("Product", webData.getProduct());
        params.put("WxEventName", wxEventName);

        // Logs the whole params map at debug level before sending it.
        Logger2.getInstance().debug(TAG, "trackGaData: " + params);
        trackingManager.track(params);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
