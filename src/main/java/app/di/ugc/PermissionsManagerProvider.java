/*
 * Static bridge that has FeatureModule build an UploadDialog from an AuthSession and
 * MediaPermissions, then rejects a null result through Dagger's checkNotNullFromProvides, which
 * throws NullPointerException.
 */
package app.di.ugc;

import app.auth2.AuthSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ixlelio.MediaPermissions;
import ixlelio.UploadDialog;

public abstract class PermissionsManagerProvider implements Factory<UploadDialog> {
    public static UploadDialog proxyProvidePermissionsManager(FeatureModule featureModule, AuthSession authSession, MediaPermissions mediaPermissions) {
        return (UploadDialog) Preconditions.checkNotNullFromProvides(featureModule.providePermissionsManager(authSession, mediaPermissions));
    }
}
