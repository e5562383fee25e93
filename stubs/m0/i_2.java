package m0;

import androidx.compose.runtime.ComposablesKt;

/** Shrunk name of Compose's ComposablesKt. */
public final class i_2 {
    private i_2() {
    }

    public static void c() {
        ComposablesKt.invalidApplier();
    }
}
