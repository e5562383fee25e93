/*
 * Turns messages posted by a web page into analytics calls. The overridden handleOtherEvent
 * re-encodes each message's data to JSON and routes it by type: PAGE_VIEW goes to page-view
 * tracking, and every other type goes to event tracking. Both paths decode that JSON with the
 * bridge's Json instance into a nullable model and stop silently when the result is null. They
 * then build EventParams and pass them to the injected AnalyticsTracker.
 */
package app.tracking;

import com.rensavel.android.common.webcontent.model.WebEventData;
import com.rensavel.android.common.webcontent.model.WebMessageEvent;
import com.rensavel.android.common.webcontent.model.WebPageViewData;
import com.rensavel.android.features.media.model.NewsTrackingModel;

import java.util.Map;

import app.core.log.Logger2;

import analytics.EventParams;

import analytics3.AnalyticsTracker;

import app.serialization.AnySerializer;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import vx.l_2;

/**
 * Tracks web events sent from the JavaScript code of a web page.
 */
public final class WebEventTracker extends WebMessageBridge {
    /**
     * The tag is the simple name of the Kotlin class, used for every debug line this class logs.
     */
    private static final String TAG = Reflection.getOrCreateKotlinClass(WebEventTracker.class).getSimpleName();
    
    public static final TrackerCompanion Companion = new TrackerCompanion(null);
    public static final int DEFAULT_LEVEL = 8;
    private final AnalyticsTracker trackingManager;
    
    /**
     * Fails fast with an exception when the tracker is null, so later tracking calls can rely on
     * it.
     */
    public WebEventTracker(AnalyticsTracker trackingManager) {
        super();
        Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
        this.trackingManager = trackingManager;
    }
    
    private final void handleClickEvent(String eventJson) {
        Json json = getJson();
        // The model is decoded as a nullable type, so a JSON null produces null instead of
        // throwing, and the method returns before anything is logged or tracked.
        WebEventData data = (WebEventData) json.decodeFromString(l_2.c(json.getSerializersModule(), Reflection.nullableTypeOf(WebEventData.class)), eventJson);
        if (data == null) {
            return;
        }
        Logger2.getInstance().debug(TAG, "Click: " + data);
        EventParams eventParams = new EventParams();
        eventParams.put("eventCategory", data.getCategory());
        eventParams.put("eventAction", data.getAction());
        eventParams.put("eventLabel", data.getLabel());
        eventParams.put("eventValue", data.getValue());
        // A click without an action is dropped entirely, even when category, label or value are
        // set.
        if (eventParams.get("eventAction") == null) {
            return;
        }
        // Clicks go through the named "eventTracker" call, while page views use the unnamed track
        // call below.
        trackingManager.trackNamed("eventTracker", eventParams);
    }
    
    private final void handlePageView(String eventJson) {
        Json json = getJson();
        WebPageViewData data = (WebPageViewData) json.decodeFromString(l_2.c(json.getSerializersModule(), Reflection.nullableTypeOf(WebPageViewData.class)), eventJson);
        if (data == null) {
            return;
        }
        NewsTrackingModel model = null;
        // When no custom dimensions are sent, no News model is attached; each key missing from the
        // map gives a null field in the model.
        Map<String, String> customDimensions = data.getCustomDimensions();
        if (customDimensions != null) {
            model = new NewsTrackingModel(customDimensions.get("newsArticleId"), customDimensions.get("newsTitle"), customDimensions.get("newsCategory"), customDimensions.get("newsAuthor"), customDimensions.get("newsKeyword"), customDimensions.get("newsSource"), customDimensions.get("newsSponsor"), customDimensions.get("pageName"), customDimensions.get("productView"), customDimensions.get("profileType"));
        }
        EventParams eventParams = new EventParams();
        if (model != null) {
            eventParams.put("News", model);
        }
        // PageName and Product are always put, even as null, once the page-view data itself
        // decoded.
        eventParams.put("PageName", data.getScreenName());
        eventParams.put("Product", data.getProduct());
        trackingManager.track(eventParams);
    }
    
    @Override
    public void handleOtherEvent(WebMessageEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Logger2 logger = Logger2.getInstance();
        logger.debug(TAG, "messageData: " + event);
        boolean isPageView = Intrinsics.areEqual(event.getType(), "PAGE_VIEW");
        // The event data has no fixed type here, so it is re-serialized with AnySerializer to let
        // each handler decode it into its own model.
        String rawJson = getJson().b(AnySerializer.INSTANCE, event.getData());
        if (isPageView) {
            handlePageView(rawJson);
        } else {
            handleClickEvent(rawJson);
        }
    }
    
    public static final class TrackerCompanion {
        private TrackerCompanion() {
        }
        
        public TrackerCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
