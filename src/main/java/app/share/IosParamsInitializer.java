/*
 * Kotlin function object used as the iOS-parameters block of a dynamic link. invoke casts its
 * argument to the iOS parameters builder, sets the App Store id taken from the IosInfo it was
 * built with, and returns Unit.
 */
package app.share;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.rensavel.android.features.weather.share.model.IosInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IosParamsInitializer extends Lambda implements Function1 {
    final IosInfo iosInfo;

    IosParamsInitializer(IosInfo iosInfo) {
        super(1);
        this.iosInfo = iosInfo;

    }

    @Override
    public Object invoke(Object obj) {
        applyIosParams((DynamicLink.IosParameters.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void applyIosParams(DynamicLink.IosParameters.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$iosParameters");
        // Reads the id from the captured IosInfo at the moment the block runs.
        builder.setAppStoreId(iosInfo.getIosAppStoreId());
    }
}
