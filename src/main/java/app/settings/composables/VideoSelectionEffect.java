/*
 * Handles the choice of one menu item: when invoked, it sets the shared expanded state to false
 * and then passes item.getData() to onItemSelected.
 */
package app.settings.composables;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;


import kotlin.Unit;

final class VideoSelectionEffect extends Lambda implements kotlin.jvm.functions.Function0 {
    final Function1 onItemSelected;
    final DropDownItem item;
    final MutableState expanded;

    VideoSelectionEffect(Function1 onItemSelected, DropDownItem item, MutableState expanded) {
        super(0);
        this.onItemSelected = onItemSelected;
        this.item = item;
        this.expanded = expanded;
    }

    public final void selectItem() {
        // expanded is cleared first, so the menu is already marked closed even if onItemSelected
        // throws.
        SettingsDropDownComposableKt.setExpanded2(expanded, false);
        onItemSelected.invoke(item.getData());
    }

    @Override
    public Object invoke() {
        selectItem();
        return Unit.INSTANCE;
    }
}
