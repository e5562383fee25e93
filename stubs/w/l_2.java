package w;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

/** Shrunk name of Compose's InteractionSourceKt. */
public final class l_2 {
    private l_2() {
    }

    public static MutableInteractionSource a() {
        return InteractionSourceKt.MutableInteractionSource();
    }
}
