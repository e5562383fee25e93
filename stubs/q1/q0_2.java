package q1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import kotlin.jvm.functions.Function1;

/** Shrunk name of Compose's OnGloballyPositionedModifierKt (its callers read the LayoutCoordinates' size). */
public final class q0_2 {
    private q0_2() {
    }

    public static Modifier a(Modifier modifier, Function1 onGloballyPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onGloballyPositioned);
    }
}
