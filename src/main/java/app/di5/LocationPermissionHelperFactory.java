/*
 * Calls AppModule.provideLocationPermissionHelper with the LocationPermissionChecker and passes
 * the returned LocationPermissionHelper through js.e_2.f before returning it.
 */
package app.di5;

import app.permissions.LocationPermissionHelper;
import app.permissions2.LocationPermissionChecker;

public abstract class LocationPermissionHelperFactory implements dagger.internal.Factory<LocationPermissionHelper> {
    public static LocationPermissionHelper provideFromComponentWithKey(AppModule component,
        LocationPermissionChecker nativePermissions) {
        return js.e_2.f(component.provideLocationPermissionHelper(nativePermissions));
    }
}
