/*
 * Builds the dynamic-link pieces for injection: the library's shared Firebase Dynamic Links
 * instance, a deep-link handler, and a deep-link tracker that wraps a click counter. The handler
 * is wired to location search, playlist and video-list interactors, the location manager, locale,
 * JSON parsing and the default EventBus. It takes the Firebase instance as a parameter, and the
 * static providers in this package call all three methods.
 */
package app.di3;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import analytics3.ClickTracker;
import analytics3.SingleClickTracker;
import app.core.DispatcherProvider;
import app.deeplink.DeepLinkTracker;
import app.deeplink2.DeepLinkHandler;
import app.di4.AdvancedLocationManager;
import app.location.background.ModelJsonParser;
import app.location3.LocationSearchService;
import app.serialization.CountryResolver;
import app.video.PlaylistInteractor;
import app.video.VideoListInteractor;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class DynamicLinkModule {
    public final FirebaseDynamicLinks provideFirebaseDynamicLinks() {
        // The library's shared instance is returned rather than a new object per call.
        FirebaseDynamicLinks firebaseDynamicLinks = FirebaseDynamicLinks.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseDynamicLinks, "getInstance()");
        return firebaseDynamicLinks;
    }

    public final DeepLinkHandler provideDeepLinkHandler(FirebaseDynamicLinks firebaseDynamicLinks, SingleClickTracker clickEventNoCounter, LocationSearchService locationSearchInteractor, PlaylistInteractor playlistInteractor, VideoListInteractor videoListInteractor, AdvancedLocationManager advancedLocationManager, DispatcherProvider dispatcherProvider, CountryResolver appLocale, ModelJsonParser kotlinSerializationIntegration) {
        Intrinsics.checkNotNullParameter(firebaseDynamicLinks, "firebaseDynamicLinks");
        Intrinsics.checkNotNullParameter(clickEventNoCounter, "clickEventNoCounter");
        Intrinsics.checkNotNullParameter(locationSearchInteractor, "locationSearchInteractor");
        Intrinsics.checkNotNullParameter(playlistInteractor, "playlistInteractor");
        Intrinsics.checkNotNullParameter(videoListInteractor, "videoListInteractor");
        Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(kotlinSerializationIntegration, "kotlinSerializationIntegration");
        Object companion = DeepLinkHandler.Companion;
        // EventBus.getDefault is process-wide, so the handler shares one bus with every other user
        // of the default bus.
        EventBus eventBus = EventBus.getDefault();
        Intrinsics.checkNotNullExpressionValue(eventBus, "getDefault()");
        // The constructor order differs from this method's parameter list. The location manager
        // comes before the playlist and video-list interactors, and the event bus follows them.
        return new DeepLinkHandler(firebaseDynamicLinks, clickEventNoCounter, locationSearchInteractor, advancedLocationManager, playlistInteractor, videoListInteractor, eventBus, dispatcherProvider, appLocale, kotlinSerializationIntegration);
    }

    public final DeepLinkTracker provideClickEventTracker(ClickTracker clickEventCounter) {
        Intrinsics.checkNotNullParameter(clickEventCounter, "clickEventCounter");
        // A new tracker wraps the given counter on each call.
        return new DeepLinkTracker(clickEventCounter);
    }
}
