package maps.di;

import android.content.Context;
import android.net.ConnectivityManager;

import app.startup2.BitmapLruCache;

import app.core.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.serialization.CountryResolver;

import app.maps.MapImageUrlBuilder;
import app.overview.OverviewMapViewModel;
import app.telemetry2.TelemetryReporter;
import analytics3.SingleViewTracker;

public abstract class FuseMapImageLoaderModule implements Factory<OverviewMapViewModel> {
    /**
     * Forwards every argument to createFuseMapImageLoader in the same order, then passes the
     * result through Preconditions.checkNotNullFromProvides. The two unnamed booleans z and z2 must stay in step with
     * that method's parameter order.
     */
    public static OverviewMapViewModel provideFuseMapImageLoader(MapsModule instance, Context context, BitmapLruCache bitmapCache, TimeProvider timeProvider, MapImageUrlBuilder fuseMapImageInteractor, boolean z, TelemetryReporter telemetryLogger, boolean z2, CountryResolver locale, ConnectivityManager connectivityManager, SingleViewTracker viewEventNoCounter) {
        return (OverviewMapViewModel) Preconditions.checkNotNullFromProvides(instance.createFuseMapImageLoader(context, bitmapCache, timeProvider, fuseMapImageInteractor, z, telemetryLogger, z2, locale, connectivityManager, viewEventNoCounter));
    }
}
