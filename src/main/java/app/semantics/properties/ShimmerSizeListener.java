package app.semantics.properties;

import lu.s_2;
import lu.u_2;

import m0.y0_2;

import zt.g0_2;

/**
 * Stores the reported layout size in the shimmer's size state.
 */
final class ShimmerSizeListener extends u_2 implements ku.l_2 {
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
        return g0_2.a;
    }
}
