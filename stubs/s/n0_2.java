package s;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** Shrunk name of Compose's InfiniteTransitionKt. */
public final class n0_2 {
    private n0_2() {
    }

    public static InfiniteTransition c(String label, Composer composer, int changed, int mask) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, mask);
    }

    public static State a(InfiniteTransition transition, float initialValue, float targetValue, InfiniteRepeatableSpec spec,
            String label, Composer composer, int changed, int mask) {
        return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, spec, label, composer, changed, mask);
    }
}
