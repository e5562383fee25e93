/*
 * Builds map image URLs with OkHttp's HttpUrl: a styled static image under the base image URL and
 * a fused layer image under the tile URL. Both take zoom and pixel size from the fused-image
 * section of the remote config, choosing tablet or phone values. Both end with the same telemetry
 * query parameters. The style segment of the static URL comes from MapsV2StylingInteractor.
 */
package app.maps;

import app.serialization.AppLocale;

import com.rensavel.android.common.configuration.model.MapsRemoteConfig;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.maps.model.MapLayer;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

public final class MapImageUrlBuilder {
    public static final int STABLE_VERSION = MapsRemoteConfig.$stable;
    private final String baseImageUrl;
    private final MapsRemoteConfig mapsRemoteConfig;
    private final MapsV2StylingInteractor mapsV2StylingInteractor;
    private final String telemetryAppUUID;
    private final String telemetrySessionId;
    private final boolean telemetryEnabled;
    private final String tileImageUrl;

    public MapImageUrlBuilder(MapsRemoteConfig mapsRemoteConfig, String baseImageUrl, String tileImageUrl, MapsV2StylingInteractor mapsV2StylingInteractor, String telemetryAppUUID, String telemetrySessionId, boolean telemetryEnabled) {
        Intrinsics.checkNotNullParameter(mapsRemoteConfig, "mapsRemoteConfig");
        Intrinsics.checkNotNullParameter(baseImageUrl, "baseImageUrl");
        Intrinsics.checkNotNullParameter(tileImageUrl, "tileImageUrl");
        Intrinsics.checkNotNullParameter(mapsV2StylingInteractor, "mapsV2StylingInteractor");
        Intrinsics.checkNotNullParameter(telemetryAppUUID, "telemetryAppUUID");
        Intrinsics.checkNotNullParameter(telemetrySessionId, "telemetrySessionId");
        this.mapsRemoteConfig = mapsRemoteConfig;
        this.baseImageUrl = baseImageUrl;
        this.tileImageUrl = tileImageUrl;
        this.mapsV2StylingInteractor = mapsV2StylingInteractor;
        this.telemetryAppUUID = telemetryAppUUID;
        this.telemetrySessionId = telemetrySessionId;
        this.telemetryEnabled = telemetryEnabled;
    }

    /**
     * Always adds tlm-enabled as "true" or "false"; the app UUID and session id follow only when
     * telemetry is on. Returns the same builder so the calls chain.
     */
    private final HttpUrl.Builder addTelemetryParams(HttpUrl.Builder builder) {
        builder.addQueryParameter("tlm-enabled", String.valueOf(this.telemetryEnabled));
        if (this.telemetryEnabled) {
            builder.addQueryParameter("app-uuid", this.telemetryAppUUID);
            builder.addQueryParameter("x-session-id", this.telemetrySessionId);
        }
        return builder;
    }

    /**
     * Tablet and phone sizes come from separate config values; the width, height and zoom helpers
     * all branch on the same flag.
     */
    private final int getImageHeight(boolean isTablet) {
        return isTablet ? this.mapsRemoteConfig.getFusedImage().getTabletHeight() : this.mapsRemoteConfig.getFusedImage().getPhoneHeight();
    }

    private final int getImageWidth(boolean isTablet) {
        return isTablet ? this.mapsRemoteConfig.getFusedImage().getTabletWidth() : this.mapsRemoteConfig.getFusedImage().getPhoneWidth();
    }

    private final int getImageZoom(boolean isTablet) {
        return isTablet ? this.mapsRemoteConfig.getFusedImage().getTabletZoom() : this.mapsRemoteConfig.getFusedImage().getPhoneZoom();
    }

    public final String buildStaticImageUrl(LocationModel location, boolean isTablet, boolean isDarkMode, AppLocale appLocale) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        int zoom = getImageZoom(isTablet);
        String styleName = this.mapsV2StylingInteractor.buildStyleName(isDarkMode, appLocale);
        // HttpUrl.get throws IllegalArgumentException when the concatenated string is not a valid
        // http or https URL.
        HttpUrl baseUrl = HttpUrl.Companion.get(this.baseImageUrl + "/styles/" + styleName + "/static");
        return addTelemetryParams(baseUrl.newBuilder().addEncodedPathSegment(location.getLongitude() + "," + location.getLatitude() + "," + zoom).addEncodedPathSegment(getImageWidth(isTablet) + "x" + getImageHeight(isTablet) + "@2x.webp")).build().toString();
    }

    public final String buildFusedImageUrl(LocationModel location, MapLayer layer, boolean isTablet) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(layer, "layer");
        HttpUrl baseUrl = HttpUrl.Companion.get(this.tileImageUrl + "/fuse_image");
        // Parameters are added as layer, zoom, lat, lon, width, height, each escaped by
        // addQueryParameter, then the telemetry parameters. Here latitude comes ahead of
        // longitude.
        return addTelemetryParams(baseUrl.newBuilder().addQueryParameter("layer", layer.getLayerName()).addQueryParameter("zoom", String.valueOf(getImageZoom(isTablet))).addQueryParameter("lat", String.valueOf(location.getLatitude())).addQueryParameter("lon", String.valueOf(location.getLongitude())).addQueryParameter("width", String.valueOf(getImageWidth(isTablet))).addQueryParameter("height", String.valueOf(getImageHeight(isTablet)))).build().toString();
    }
}
