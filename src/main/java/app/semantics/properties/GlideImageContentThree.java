/*
 * Four-argument lambda that ignores its second argument, a gr.d_2.b_2, and draws
 * ImageLoaderComponentsKt.ImagePlaceholder in the given BoxScope. ImageLoaderComposableSingletons
 * wraps its instance as lambda3 under key 443374422.
 */
package app.semantics.properties;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class GlideImageContentThree extends Lambda implements kotlin.jvm.functions.Function4 {

    public static final GlideImageContentThree instance = new GlideImageContentThree();

    GlideImageContentThree() {
        super(4);
    }

    public final void renderGlideImage(BoxScope GlideImage, gr.d_2.b_2 it, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(GlideImage, "$this$GlideImage");
        Intrinsics.checkNotNullParameter(it, "it");

        // The composer is asked about the receiver only when the caller left its bits at 0; 4
        // means changed and 2 means unchanged.
        if ((($changed & 14) == 0)) {
            $changed |= composer.changed((Object) GlideImage) ? 4 : 2;
        }

        // 651 keeps bit 0, bits 1 and 3 of the receiver slot, and bits 7 and 9. A changed receiver
        // has bit 1 clear, so the masked value cannot equal 130 and the body runs.
        if ((($changed & 651) == 130) && composer.getSkipping()) {
            composer.skipToGroupEnd();

        } else {
            if (m0.n_2.O()) {
                m0.n_2.Z(443374422, $changed, -1, "com.rensavel.android.common.compose.ComposableSingletons$ImageLoaderComponentsKt.lambda-3.<anonymous> (ImageLoaderComponents.kt:109)");
            }

            ImageLoaderComponentsKt.ImagePlaceholder(GlideImage, composer, $changed & 14);

            if (m0.n_2.O()) {
                m0.n_2.Y();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        renderGlideImage((BoxScope) o, (gr.d_2.b_2) o1, (Composer) o2, ((Number) o3).intValue());

        return Unit.INSTANCE;
    }
}
