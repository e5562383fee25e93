package app.semantics.properties;

import androidx.compose.material3.x0_2;
import androidx.compose.ui.platform.j1_2;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Describes the modifier under the name tabIndicatorOffset, with the current tab position as its
 * value. Used only when inspector data is enabled.
 */
public final class TabIndicatorOffsetInspector extends Lambda implements kotlin.jvm.functions.Function1 {
    final x0_2 tabPosition;

    public TabIndicatorOffsetInspector(x0_2 currentTabPosition) {
        super(1);
        tabPosition = currentTabPosition;
    }

    public final void describeInspectorInfo(j1_2 $this$null) {
        s_2.j($this$null, "$this$null");
        $this$null.b("tabIndicatorOffset");
        $this$null.c(tabPosition);
    }

    @Override
    public Object invoke(Object obj) {
        describeInspectorInfo((j1_2) obj);
        return Unit.INSTANCE;
    }
}
