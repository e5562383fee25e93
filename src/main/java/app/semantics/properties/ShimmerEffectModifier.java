/*
 * Supplies the three-argument lambda that shimmerEffect attaches to a Modifier. On each
 * composition it remembers a size state and a ShimmerSizeListener bound to that state. It then
 * paints the receiver with the current shimmer brush and adds the listener, so each layout size
 * report is written into the state through updateSize.
 */
package app.semantics.properties;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import lu.s_2;
import kotlin.jvm.internal.Lambda;

import m0.a2_2;

import q1.q0_2;

/**
 * Composed modifier that paints the shimmer brush and keeps track of the node's size.
 */
final class ShimmerEffectModifier extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final ShimmerEffectModifier INSTANCE = new ShimmerEffectModifier();

    ShimmerEffectModifier() {
        super(3);
    }

    /**
     * Public so that ShimmerSizeListener can write the state. The private setter wraps the packed
     * long with p2.p_2.b before storing it.
     */
    public static final void updateSize(MutableState mutableState, long packedSize) {
        setSizeValue(mutableState, packedSize);
    }

    private static final void setSizeValue(MutableState mutableState, long packedSize) {
        mutableState.setValue(p2.p_2.b(packedSize));
    }

    public final Modifier createShimmerModifier(Modifier composed, Composer $composer, int $changed) {
        s_2.j(composed, "$this$composed");
        $composer.startReplaceableGroup(1399252463);
        if (m0.n_2.O()) {
            m0.n_2.Z(1399252463, $changed, -1, "com.rensavel.android.common.compose.shimmerEffect.<anonymous> (LoadingExperience.kt:132)");
        }
        $composer.startReplaceableGroup(-492369756);
        Object sizeState$iv = $composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        // A new state starting from p2.p_2.b.a() is created only when the slot holds the
        // composerCompanion.getEmpty() marker. Later passes reuse the stored state.
        if (sizeState$iv == composerCompanion.getEmpty()) {
            sizeState$iv = a2_2.e(p2.p_2.b(p2.p_2.b.a()), null, 2, null);
            $composer.updateRememberedValue(sizeState$iv);
        }
        $composer.endReplaceableGroup();
        MutableState sizeState = (MutableState) sizeState$iv;
        // The brush is fetched again on each composition, so the fill follows the animated value
        // inside getShimmerBrush.
        Modifier fillModifier = t.i_2.b(composed, LoadingShimmerKt.shimmerBrush($composer, 0), null, 0.0f, 6, null);
        $composer.startReplaceableGroup(1157296644);
        // The listener is rebuilt when changed(sizeState) reports a different state or the slot is
        // empty, so it stays bound to the state remembered above.
        boolean invalid$iv = $composer.changed(sizeState);
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == composerCompanion.getEmpty()) {
            it$iv = new ShimmerSizeListener(sizeState);
            $composer.updateRememberedValue(it$iv);
        }
        $composer.endReplaceableGroup();
        // The remembered listener is cast to Function1 and passed, together with the filled
        // modifier, to q0_2.a.
        Modifier shimmerModifier = q0_2.a(fillModifier, (kotlin.jvm.functions.Function1) it$iv);
        if (m0.n_2.O()) {
            m0.n_2.Y();
        }
        $composer.endReplaceableGroup();
        return shimmerModifier;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Unboxes the generic arguments: the receiver, the composer and the changed int.
        return createShimmerModifier((Modifier) o, (Composer) o1, ((Number) o2).intValue());
    }
}
