package androidx.compose.ui.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Shrunk name of Compose's CompositionLocalsKt. */
public final class y0_2 {
    private y0_2() {
    }

    public static ProvidableCompositionLocal d() {
        return CompositionLocalsKt.getLocalDensity();
    }

    public static ProvidableCompositionLocal i() {
        return CompositionLocalsKt.getLocalLayoutDirection();
    }

    public static ProvidableCompositionLocal k() {
        return CompositionLocalsKt.getLocalViewConfiguration();
    }
}
