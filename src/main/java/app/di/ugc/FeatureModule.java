/*
 * Builds each dependency of the user-generated image feature with a plain constructor call, after
 * rejecting null arguments with Kotlin's parameter checks. The outputs chain together: the
 * MediaPermissions from provideGranularMediaPermissionsInteractor feeds providePermissionsManager,
 * and the two repositories built from one AppFrameworkApi feed provideUgcInteractor.
 * provideUgcInteractor also takes the token repository, telemetry reporter and country resolver,
 * and its interactor feeds provideUgcUseCase with a dispatcher provider. The module holds no
 * state, and each call returns a new instance, so any sharing or scoping is left to callers such
 * as the factory classes in this package.
 */
package app.di.ugc;

import com.rensavel.android.common.data.api.AppFrameworkApi;

import app.auth2.AuthSession;
import app.core.DispatcherProvider;
import app.sdk.SdkVersionProvider;
import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;
import app.ugc2.UgcImageInteractor;
import kotlin.jvm.internal.Intrinsics;
import ugcdata.UgcImageDetailsRepository;
import ugcdata.UgcImageListRepository;
import ugcdata.IxleLioTokenRepository;
import ugc.UgcViewModel;
import ixlelio.MediaPermissions;
import ixlelio.UploadDialog;

public final class FeatureModule {

    /**
     * Returns an UploadDialog built from the session and the permissions object, so a
     * MediaPermissions must already be resolvable, normally through
     * provideGranularMediaPermissionsInteractor.
     */
    public final UploadDialog providePermissionsManager(AuthSession authManager, MediaPermissions granularMediaPermissionsInteractor) {
        Intrinsics.checkNotNullParameter(authManager, "authManager");
        Intrinsics.checkNotNullParameter(granularMediaPermissionsInteractor, "granularMediaPermissionsInteractor");
        return new UploadDialog(authManager, granularMediaPermissionsInteractor);
    }

    public final MediaPermissions provideGranularMediaPermissionsInteractor(SdkVersionProvider sdkVersionProvider) {
        Intrinsics.checkNotNullParameter(sdkVersionProvider, "sdkVersionProvider");
        return new MediaPermissions(sdkVersionProvider);
    }

    public final UgcImageDetailsRepository provideUgcImageDetailsRepository(AppFrameworkApi appFrameworkApi) {
        Intrinsics.checkNotNullParameter(appFrameworkApi, "appFrameworkApi");
        return new UgcImageDetailsRepository(appFrameworkApi);
    }

    public final UgcImageListRepository provideUgcImageListRepository(AppFrameworkApi appFrameworkApi) {
        Intrinsics.checkNotNullParameter(appFrameworkApi, "appFrameworkApi");
        return new UgcImageListRepository(appFrameworkApi);
    }

    /**
     * The five arguments go positionally into the UgcImageInteractor constructor, list repository
     * first, so reordering parameters here changes which dependency lands where; a null in any of
     * them throws before construction.
     */
    public final UgcImageInteractor provideUgcInteractor(UgcImageListRepository ugcImageListRepository, UgcImageDetailsRepository ugcImageDetailsRepository, IxleLioTokenRepository ixleLioTokenRepository, TelemetryReporter telemetryLogger, CountryResolver appLocale) {
        Intrinsics.checkNotNullParameter(ugcImageListRepository, "ugcImageListRepository");
        Intrinsics.checkNotNullParameter(ugcImageDetailsRepository, "ugcImageDetailsRepository");
        Intrinsics.checkNotNullParameter(ixleLioTokenRepository, "ixleLioTokenRepository");
        Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        return new UgcImageInteractor(ugcImageListRepository, ugcImageDetailsRepository, ixleLioTokenRepository, telemetryLogger, appLocale);
    }

    /**
     * Wraps the interactor from provideUgcInteractor and a dispatcher provider in a new
     * UgcViewModel on every call.
     */
    public final UgcViewModel provideUgcUseCase(UgcImageInteractor ugcInteractor, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(ugcInteractor, "ugcInteractor");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        return new UgcViewModel(ugcInteractor, dispatcherProvider);
    }
}
