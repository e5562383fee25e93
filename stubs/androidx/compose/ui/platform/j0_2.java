package androidx.compose.ui.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Shrunk name of Compose's AndroidCompositionLocals_androidKt. */
public final class j0_2 {
    private j0_2() {
    }

    public static ProvidableCompositionLocal g() {
        return AndroidCompositionLocals_androidKt.getLocalContext();
    }
}
