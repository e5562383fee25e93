package m0;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Shrunk name of Compose's RecomposeScopeImplKt. */
public final class j1_2 {
    private j1_2() {
    }

    public static int a(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
