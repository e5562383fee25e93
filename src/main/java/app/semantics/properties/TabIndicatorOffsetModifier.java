/*
 * A composed-modifier lambda that places a 40-wide indicator centered under the given tab. It
 * computes a target offset from two values read from the TabPosition with x0_2.c and x0_2.a. It
 * animates toward that target over 250 ms through s.c_2.c, then builds the modifier from
 * baseModifier using the animated value from readOffset.
 */
package app.semantics.properties;


import androidx.compose.material3.TabPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import lu.s_2;
import kotlin.jvm.internal.Lambda;


import s.d0_2;

import x.h1_2;
import x.q0_2;

/**
 * Centers a 40dp wide indicator under the tab and animates its offset.
 */
final class TabIndicatorOffsetModifier extends Lambda implements kotlin.jvm.functions.Function3 {
    final TabPosition tabPosition;
    final Modifier baseModifier;

    TabIndicatorOffsetModifier(TabPosition currentTabPosition, Modifier modifier) {
        super(3);
        tabPosition = currentTabPosition;
        baseModifier = modifier;
    }

    /**
     * Reads the State's current value and passes it through p2.h_2.r to get the float offset.
     */
    private static final float readOffset(State state) {
        return p2.h_2.r(state.getValue());
    }

    public final Modifier applyTabOffset(Modifier composed, Composer $composer, int $changed) {
        s_2.j(composed, "$this$composed");
        $composer.startReplaceableGroup(512000452);
        if (m0.n_2.O()) {
            m0.n_2.Z(512000452, $changed, -1, "com.rensavel.android.common.compose.Md3TabIndicator.tabIndicatorOffset.<anonymous> (Md3TabIndicator.kt:50)");
        }
        float width = p2.h_2.m(40);
        float currentTabWidth = androidx.compose.material3.x0_2.c(tabPosition);
        float currentTabOffset = androidx.compose.material3.x0_2.a(tabPosition);
        float f = 2;
        // The target is offset + width/2 - 20, which centers the 40-wide bar. For example, a tab
        // at offset 96 with width 120 gives 96 + 60 - 20 = 136.
        State indicatorOffset = s.c_2.c(p2.h_2.m(p2.h_2.m(currentTabOffset + p2.h_2.m(currentTabWidth / f)) - p2.h_2.m(width / f)), s.k_2.i(250, 0, d0_2.b(), 2, null), null, null, $composer, 0, 12);
        // The animated value is read during composition, so the chain is rebuilt with each new
        // value; width 40 is applied last through h1_2.x.
        Modifier modifier = h1_2.x(q0_2.c(h1_2.B(h1_2.n(baseModifier, 0.0f, 1, null), Alignment.Companion.getBottomStart(), false, 2, null), readOffset(indicatorOffset), 0.0f, 2, null), width);
        if (m0.n_2.O()) {
            m0.n_2.Y();
        }
        $composer.endReplaceableGroup();
        return modifier;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        return applyTabOffset((Modifier) o, (Composer) o1, ((Number) o2).intValue());
    }
}
