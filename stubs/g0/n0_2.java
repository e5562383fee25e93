package g0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Shrunk name of Compose Material's IconButtonKt: a = IconButton. */
public final class n0_2 {
    private n0_2() {
    }

    public static void a(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed, int mask) {
        IconButtonKt.IconButton(onClick, modifier, enabled, interactionSource, content, composer, changed, mask);
    }
}
