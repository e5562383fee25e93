/*
 * Provides the composable lambda that subscriptionCard passes to modifyIf together with the card's
 * subscribed flag. Given the card's modifier, it returns the result of BorderKt.g applied to it
 * with 0.5, the accent colour and a shape built from 8; one shared INSTANCE serves every card.
 */
package app.cnp.compose;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resources.ColorIds;

final class SelectedCardBorder extends Lambda implements Function3 {
    public static final SelectedCardBorder INSTANCE = new SelectedCardBorder();

    SelectedCardBorder() {
        super(3);
    }

    /**
     * The resource read happens inside a replaceable group. The trace calls bracket the work only
     * while tracing is on.
     */
    public final Modifier apply(Modifier $this$modifyIf, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$modifyIf, "$this$modifyIf");
        composer.startReplaceableGroup(1155784852);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1155784852, changed, -1,
                    "com.rensavel.android.features.cnp.ui.composables.SubscriptionCard.<anonymous> (CnpSubscriptions.kt:104)");
        }
        // The 8 passed for the shape is the same value the card uses for its clip and background
        // shape, so keep the two equal.
        Modifier bordered = BorderKt.g($this$modifyIf, p2.h_2.m((float) 0.5),
                ColorResources_androidKt.a(ColorIds.accent, composer, 0), d0.i_2.e(p2.h_2.m(8)));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return bordered;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Only casts and unboxes its arguments; a third argument that is not a Number fails with
        // ClassCastException.
        return apply((Modifier) o, (Composer) o1, ((Number) o2).intValue());
    }
}
