/*
 * Kotlin function object used as the Android-parameters block of a dynamic link. Its body only
 * checks the builder for null and sets nothing, so the link keeps the builder's default Android
 * parameters. Because it holds no state, a single shared INSTANCE serves every link.
 */
package app.share;

import com.google.firebase.dynamiclinks.DynamicLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AndroidParamsInitializer extends Lambda implements Function1 {
    public static final AndroidParamsInitializer INSTANCE;

    AndroidParamsInitializer() {
        super(1);
    }

    static {
        AndroidParamsInitializer androidParamsInitializer = new AndroidParamsInitializer();
        INSTANCE = androidParamsInitializer;
    }

    @Override
    public Object invoke(Object obj) {
        applyAndroidParams((DynamicLink.AndroidParameters.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void applyAndroidParams(DynamicLink.AndroidParameters.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$androidParameters");
    }
}
