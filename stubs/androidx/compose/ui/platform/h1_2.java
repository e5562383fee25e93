package androidx.compose.ui.platform;

import kotlin.jvm.functions.Function1;

/** Shrunk name of Compose's InspectableValueKt. */
public final class h1_2 {
    private h1_2() {
    }

    public static boolean c() {
        return InspectableValueKt.isDebugInspectorInfoEnabled();
    }

    public static Function1 a() {
        return InspectableValueKt.getNoInspectorInfo();
    }
}
