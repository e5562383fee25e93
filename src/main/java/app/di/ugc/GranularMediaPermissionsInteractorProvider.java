/*
 * Static bridge that has FeatureModule build a MediaPermissions from an SdkVersionProvider and
 * passes the result through Dagger's checkNotNullFromProvides, which throws NullPointerException
 * on a null result.
 */
package app.di.ugc;

import app.sdk.SdkVersionProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ixlelio.MediaPermissions;

public abstract class GranularMediaPermissionsInteractorProvider implements Factory<MediaPermissions> {
    public static MediaPermissions proxyProvideGranularMediaPermissionsInteractor(FeatureModule featureModule, SdkVersionProvider sdkVersionProvider) {
        return (MediaPermissions) Preconditions.checkNotNullFromProvides(featureModule.provideGranularMediaPermissionsInteractor(sdkVersionProvider));
    }
}
