package app.semantics.properties;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import m0.a2_2;
import m0.y0_2;

import q1.q0_2;

/**
 * Composed modifier that paints the shimmer brush and keeps track of the node's size.
 */
final class ShimmerEffectModifier extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final ShimmerEffectModifier INSTANCE = new ShimmerEffectModifier();

    ShimmerEffectModifier() {
        super(3);
    }

    public static final void updateSize(y0_2 mutableState, long packedSize) {
        setSizeValue(mutableState, packedSize);
    }

    private static final void setSizeValue(y0_2 mutableState, long packedSize) {
        mutableState.setValue(p2.p_2.b(packedSize));
    }

    /**
     * Remembers a size state, paints the shimmer brush over the receiver, then attaches a listener
     * that writes each reported size into that state.
     */
    public final y0.h_2 createShimmerModifier(y0.h_2 composed, m0.l_2 $composer, int $changed) {
        s_2.j(composed, "$this$composed");
        $composer.w(1399252463);
        if (m0.n_2.O()) {
            m0.n_2.Z(1399252463, $changed, -1, "com.rensavel.android.common.compose.shimmerEffect.<anonymous> (LoadingExperience.kt:132)");
        }
        $composer.w(-492369756);
        Object sizeState$iv = $composer.x();
        m0.l_2.a_2 composerCompanion = m0.l_2.a;
        // A new state starting from p2.p_2.b.a() is created only when the slot holds the
        // composerCompanion.a() marker. Later passes reuse the stored state.
        if (sizeState$iv == composerCompanion.a()) {
            sizeState$iv = a2_2.e(p2.p_2.b(p2.p_2.b.a()), null, 2, null);
            $composer.q(sizeState$iv);
        }
        $composer.P();
        y0_2 sizeState = (y0_2) sizeState$iv;
        y0.h_2 fillModifier = t.i_2.b(composed, LoadingShimmerKt.shimmerBrush($composer, 0), null, 0.0f, 6, null);
        $composer.w(1157296644);
        boolean invalid$iv = $composer.Q(sizeState);
        Object it$iv = $composer.x();
        // The listener is rebuilt when sizeState compares as changed or the slot holds the marker,
        // so it always writes to the current state.
        if (invalid$iv || it$iv == composerCompanion.a()) {
            it$iv = new ShimmerSizeListener(sizeState);
            $composer.q(it$iv);
        }
        $composer.P();
        y0.h_2 shimmerModifier = q0_2.a(fillModifier, (kotlin.jvm.functions.Function1) it$iv);
        if (m0.n_2.O()) {
            m0.n_2.Y();
        }
        $composer.P();
        return shimmerModifier;
    }

    @Override
    public Object e0(Object o, Object o1, Object o2) {
        return createShimmerModifier((y0.h_2) o, (m0.l_2) o1, ((Number) o2).intValue());
    }
}
