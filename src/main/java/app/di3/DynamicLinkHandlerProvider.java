/*
 * Static factory that asks DynamicLinkModule for a deep-link handler, forwarding its nine
 * collaborators unchanged. It throws through Dagger's null check if the module returns null. The
 * module builds a new handler on every call and attaches the default event bus itself, so no bus
 * is passed in here.
 */
package app.di3;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import analytics3.SingleClickTracker;
import app.core.DispatcherProvider;
import app.deeplink2.DeepLinkHandler;
import app.di4.AdvancedLocationManager;
import app.location.background.ModelJsonParser;
import app.location3.LocationSearchService;
import app.serialization.CountryResolver;
import app.video.PlaylistInteractor;
import app.video.VideoListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DynamicLinkHandlerProvider implements Factory<DeepLinkHandler> {
    public static DeepLinkHandler provideDeepLinkHandler(DynamicLinkModule instance, FirebaseDynamicLinks firebaseDynamicLinks, SingleClickTracker clickEventNoCounter, LocationSearchService locationSearchInteractor, PlaylistInteractor playlistInteractor, VideoListInteractor videoListInteractor, AdvancedLocationManager advancedLocationManager, DispatcherProvider dispatcherProvider, CountryResolver appLocale, ModelJsonParser kotlinSerializationIntegration) {
        // Arguments follow the module method's order, not the handler constructor's order; the
        // module does the reordering.
        return (DeepLinkHandler) Preconditions.checkNotNullFromProvides(instance.provideDeepLinkHandler(firebaseDynamicLinks, clickEventNoCounter, locationSearchInteractor, playlistInteractor, videoListInteractor, advancedLocationManager, dispatcherProvider, appLocale, kotlinSerializationIntegration));
    }
}
