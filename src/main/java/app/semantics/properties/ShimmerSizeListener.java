package app.semantics.properties;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import m0.y0_2;

import kotlin.Unit;

/**
 * Stores the reported layout size in the shimmer's size state.
 */
final class ShimmerSizeListener extends Lambda implements kotlin.jvm.functions.Function1 {
    final y0_2 sizeState;

    ShimmerSizeListener(y0_2 mutableState) {
        super(1);
        sizeState = mutableState;
    }

    /**
     * Called for each reported size. The packed value from a() replaces whatever the shared state
     * held before.
     */
    public final void onSizeChanged(q1.r_2 it) {
        s_2.j(it, "it");
        ShimmerEffectModifier.updateSize(sizeState, it.a());
    }

    @Override
    public Object invoke(Object obj) {
        onSizeChanged((q1.r_2) obj);
        return Unit.INSTANCE;
    }
}
