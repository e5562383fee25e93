package m0;

import androidx.compose.runtime.ComposerKt;

/** Shrunk name of Compose's ComposerKt (trace calls); each member hands on to the real one. */
public final class n_2 {
    private n_2() {
    }

    public static boolean O() {
        return ComposerKt.isTraceInProgress();
    }

    public static void Z(int key, int dirty1, int dirty2, String info) {
        ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    public static void Y() {
        ComposerKt.traceEventEnd();
    }
}
