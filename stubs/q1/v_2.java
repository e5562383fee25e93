package q1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

import kotlin.jvm.functions.Function3;

/** Shrunk name of Compose's LayoutKt (the materializer of the inlined Layout calls). */
public final class v_2 {
    private v_2() {
    }

    public static Function3 a(Modifier modifier) {
        return LayoutKt.materializerOf(modifier);
    }
}
