package p2;

import androidx.compose.ui.unit.TextUnitKt;

/** Shrunk name of Compose's TextUnitKt. */
public final class t_2 {
    private t_2() {
    }

    public static long h(int value) {
        return TextUnitKt.getSp(value);
    }
}
