/*
 * Static Dagger provision helper that builds WeatherWidgetRemoteViews through
 * WidgetModule.provideLocationPermissionHelper. It forwards the permission checker and background
 * label provider unchanged, and turns a null result into an exception instead of handing null to
 * the graph.
 */
package widget.di;

import app.permissions2.BackgroundLabelProvider;
import app.permissions2.LocationPermissionChecker;
import app.widget2.WeatherWidgetRemoteViews;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocationPermissionFactory implements Factory {
    public static WeatherWidgetRemoteViews provideLocationPermissionHelper(
            WidgetModule module,
            LocationPermissionChecker locationPermissionInteractor,
            BackgroundLabelProvider permissionLabelProvider) {
        return (WeatherWidgetRemoteViews) Preconditions.checkNotNullFromProvides(
                module.provideLocationPermissionHelper(
                        locationPermissionInteractor, 
                        permissionLabelProvider));
    }
}
