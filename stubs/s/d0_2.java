package s;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** Shrunk name of Compose's EasingKt. */
public final class d0_2 {
    private d0_2() {
    }

    public static Easing b() {
        return EasingKt.getFastOutSlowInEasing();
    }

    public static Easing c() {
        return EasingKt.getLinearEasing();
    }
}
