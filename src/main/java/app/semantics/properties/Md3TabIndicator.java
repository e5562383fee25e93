/*
 * Draws a tab indicator bar and positions it under the selected tab through a single shared
 * instance. TabIndicator draws the bar from whatever modifier it receives. tabIndicatorOffset
 * supplies such a modifier: it hands the layout work to TabIndicatorOffsetModifier, which animates
 * the horizontal offset for a TabPosition. When inspection is enabled, it also attaches a
 * TabIndicatorOffsetInspector.
 */
package app.semantics.properties;

import androidx.compose.material3.TabPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.e0_2;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import m0.j1_2;

import x.h1_2;

import kotlin.Unit;

/**
 * Rounded tab indicator bar that slides to the selected tab.
 */
public final class Md3TabIndicator {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The private constructor keeps this the only instance, and the restart lambda calls back
     * through it.
     */
    public static final Md3TabIndicator INSTANCE = new Md3TabIndicator();

    private Md3TabIndicator() {
    }

    /**
     * Composable function to display a tab indicator.
     *
     * @param modifier The modifier to be applied to the indicator.
     */
    public final void TabIndicator(Modifier modifier, Composer $composer, final int $changed, final int i) {
        Composer $composer3 = $composer.startRestartGroup(-1154235938);
        // Bit 0 of i marks the modifier as defaulted. It is then treated as unchanged (6) and
        // replaced by Modifier.Companion before drawing.
        int useDefaultModifier = i & 1;
        // The chosen bits are masked with 11 and compared to 2. A defaulted modifier reads 6 & 11
        // = 2, so it never blocks a skip.
        if (((useDefaultModifier != 0 ? $changed | 6 : ($changed & 14) == 0 ? ($composer3.changed(modifier) ? 4 : 2) | $changed : $changed) & 11) == 2 && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
        } else {
            if (useDefaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            if (m0.n_2.O()) {
                m0.n_2.Z(-1154235938, $changed, -1, "com.rensavel.android.common.compose.Md3TabIndicator.TabIndicator (Md3TabIndicator.kt:31)");
            }
            // The chain adds h1_2.o with p2.h_2.m(3), fills with the theme color from .v(), and
            // takes the d0.i_2.d shape, which sets only its first two arguments (100, 100).
            x.k_2.a(t.i_2.c(h1_2.o(modifier, p2.h_2.m(3)), e0_2.a.a($composer3, e0_2.b).v(), d0.i_2.d(100, 100, 0, 0, 12, null)), $composer3, 0);
            if (m0.n_2.O()) {
                m0.n_2.Y();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // newModifier is captured after the default was substituted. i is still passed, so the
            // defaulted flag holds on restarts.
            final Modifier newModifier = modifier;
            // Re-runs this composable when its scope is invalidated.
            final class RestartLambda extends Lambda implements kotlin.jvm.functions.Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void recompose(Composer composer, int i2) {
                    Md3TabIndicator.this.TabIndicator(newModifier, composer, j1_2.a($changed | 1), i);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    recompose((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }

    public final Modifier tabIndicatorOffset(Modifier $this$tabIndicatorOffset, TabPosition currentTabPosition) {
        s_2.j($this$tabIndicatorOffset, "<this>");
        s_2.j(currentTabPosition, "currentTabPosition");
        // The inspector lambda is built only when androidx.compose.ui.platform.h1_2.c() returns
        // true; otherwise h1_2.a() takes its place. The receiver becomes
        // TabIndicatorOffsetModifier's base.
        return y0.f_2.a($this$tabIndicatorOffset, androidx.compose.ui.platform.h1_2.c() ? new TabIndicatorOffsetInspector(currentTabPosition) : androidx.compose.ui.platform.h1_2.a(), new TabIndicatorOffsetModifier(currentTabPosition, $this$tabIndicatorOffset));
    }
}
