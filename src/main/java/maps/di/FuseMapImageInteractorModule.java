/*
 * Static provider that builds the map image URL builder by calling
 * MapsModule.createFuseMapImageInteractor with the given configuration, styling interactor and
 * telemetry values.
 */
package maps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.maps.MapImageUrlBuilder;
import app.maps.MapsV2StylingInteractor;
import app.analytics3.RemoteConfigManager;
import app.telemetry6.TelemetryConfig;

/**
 * Declared abstract and holding only a static method, so callers use the provider without creating
 * an instance.
 */
public abstract class FuseMapImageInteractorModule implements Factory<MapImageUrlBuilder> {
    /**
     * Delegates to MapsModule and passes the result through Preconditions.checkNotNullFromProvides before returning. All
     * argument null checks happen inside createFuseMapImageInteractor.
     */
    public static MapImageUrlBuilder provideFuseMapImageInteractor(MapsModule instance, RemoteConfigManager remoteConfigInteractor, MapsV2StylingInteractor mapsV2StylingInteractor, String telemetryAppUUID, String telemetrySessionId, TelemetryConfig telemetryConfig) {
        return (MapImageUrlBuilder) Preconditions.checkNotNullFromProvides(instance.createFuseMapImageInteractor(remoteConfigInteractor, mapsV2StylingInteractor, telemetryAppUUID, telemetrySessionId, telemetryConfig));
    }
}
