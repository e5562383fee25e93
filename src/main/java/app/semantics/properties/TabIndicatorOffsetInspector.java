/*
 * An inspector callback for the tabIndicatorOffset modifier. When invoked with an InspectorInfo,
 * it records the name "tabIndicatorOffset" and the captured TabPosition as the value.
 * Md3TabIndicator creates it only when inspection is enabled.
 */
package app.semantics.properties;


import androidx.compose.material3.TabPosition;
import androidx.compose.ui.platform.InspectorInfo;
import lu.s_2;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TabIndicatorOffsetInspector extends Lambda implements kotlin.jvm.functions.Function1 {
    final TabPosition tabPosition;

    public TabIndicatorOffsetInspector(TabPosition currentTabPosition) {
        super(1);
        tabPosition = currentTabPosition;
    }

    public final void describeInspectorInfo(InspectorInfo $this$null) {
        s_2.j($this$null, "$this$null");
        $this$null.setName("tabIndicatorOffset");
        $this$null.setValue(tabPosition);
    }

    @Override
    public Object invoke(Object obj) {
        describeInspectorInfo((InspectorInfo) obj);
        return Unit.INSTANCE;
    }
}
