/*
 * Builds the map-related objects that the provider classes in this package hand out.
 * createFuseMapImageInteractor reads two remote configuration objects to assemble a
 * MapImageUrlBuilder. createFuseMapImageLoader wraps such a builder, a Glide request manager, the
 * IO dispatcher and the caller's dependencies in an OverviewMapViewModel. The module holds no
 * state, so each call returns a new object.
 */
package maps.di;

import android.content.Context;
import android.net.ConnectivityManager;

import app.startup2.BitmapLruCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.rensavel.android.common.configuration.model.BaseUrlConfig;
import com.rensavel.android.common.configuration.model.MapsRemoteConfig;

import app.core.TimeProvider;

import kotlinx.coroutines.Dispatchers;

import app.serialization.CountryResolver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.maps.MapImageUrlBuilder;
import app.maps.MapsV2StylingInteractor;
import app.overview.OverviewMapViewModel;
import app.analytics3.RemoteConfigManager;
import app.telemetry2.TelemetryReporter;
import app.telemetry6.TelemetryConfig;
import analytics3.SingleViewTracker;

public final class MapsModule {
    public final MapsV2StylingInteractor createMapsV2StylingInteractor() {
        // Takes no arguments and makes no checks; each call constructs a separate instance.
        return new MapsV2StylingInteractor();
    }

    public final MapImageUrlBuilder createFuseMapImageInteractor(RemoteConfigManager remoteConfigInteractor, MapsV2StylingInteractor mapsV2StylingInteractor, String telemetryAppUUID, String telemetrySessionId, TelemetryConfig telemetryConfig) {
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        Intrinsics.checkNotNullParameter(mapsV2StylingInteractor, "mapsV2StylingInteractor");
        Intrinsics.checkNotNullParameter(telemetryAppUUID, "telemetryAppUUID");
        Intrinsics.checkNotNullParameter(telemetrySessionId, "telemetrySessionId");
        Intrinsics.checkNotNullParameter(telemetryConfig, "telemetryConfig");
        // Both configs are looked up by Kotlin class on remoteConfigInteractor; this base URL
        // config supplies the base and tile image URLs read on the next line.
        BaseUrlConfig baseUrlConfig = (BaseUrlConfig) remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(BaseUrlConfig.class));
        // telemetryConfig.isEnabled() is read once here and passed as a boolean, so a later change
        // to telemetryConfig does not reach the builder.
        return new MapImageUrlBuilder((MapsRemoteConfig) remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(MapsRemoteConfig.class)), baseUrlConfig.getFuseBaseImageUrl(), baseUrlConfig.getFuseTileImageUrl(), mapsV2StylingInteractor, telemetryAppUUID, telemetrySessionId, telemetryConfig.isEnabled());
    }

    public final OverviewMapViewModel createFuseMapImageLoader(Context context, BitmapLruCache bitmapCache, TimeProvider timeProvider, MapImageUrlBuilder fuseMapImageInteractor, boolean z, TelemetryReporter telemetryLogger, boolean z2, CountryResolver locale, ConnectivityManager connectivityManager, SingleViewTracker viewEventNoCounter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmapCache, "bitmapCache");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(fuseMapImageInteractor, "fuseMapImageInteractor");
        Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(viewEventNoCounter, "viewEventNoCounter");
        // Glide.with(context) returns a request manager for this context, and the next line throws
        // if that result is null.
        RequestManager requestManagerT = Glide.with(context);
        Intrinsics.checkNotNullExpressionValue(requestManagerT, "with(context)");
        // The IO dispatcher is supplied here rather than by the caller; z and z2 go to the sixth
        // and eighth constructor positions exactly as received.
        return new OverviewMapViewModel(requestManagerT, Dispatchers.getIO(), bitmapCache, timeProvider, fuseMapImageInteractor, z, telemetryLogger, z2, locale, connectivityManager, viewEventNoCounter);
    }
}
