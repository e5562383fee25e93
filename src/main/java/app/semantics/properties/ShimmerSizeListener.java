/*
 * A lambda that receives LayoutCoordinates, extracts a packed size with q1.r_2.a and stores it
 * through ShimmerEffectModifier.updateSize into the state it was built with. invoke adapts the
 * generic call and returns Unit.
 */
package app.semantics.properties;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import lu.s_2;
import kotlin.jvm.internal.Lambda;


import kotlin.Unit;

/**
 * Stores the reported layout size in the shimmer's size state.
 */
final class ShimmerSizeListener extends Lambda implements kotlin.jvm.functions.Function1 {
    final MutableState sizeState;

    ShimmerSizeListener(MutableState mutableState) {
        super(1);
        sizeState = mutableState;
    }

    public final void onSizeChanged(LayoutCoordinates it) {
        s_2.j(it, "it");
        ShimmerEffectModifier.updateSize(sizeState, q1.r_2.a(it));
    }

    @Override
    public Object invoke(Object obj) {
        onSizeChanged((LayoutCoordinates) obj);
        return Unit.INSTANCE;
    }
}
