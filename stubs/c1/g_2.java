package c1;

import androidx.compose.ui.geometry.OffsetKt;

/** Shrunk name of Compose's geometry OffsetKt. */
public final class g_2 {
    private g_2() {
    }

    public static long a(float x, float y) {
        return OffsetKt.Offset(x, y);
    }
}
