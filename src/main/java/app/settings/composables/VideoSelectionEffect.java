package app.settings.composables;

import ku.l_2;

import lu.u_2;

import m0.y0_2;

import zt.g0_2;

final class VideoSelectionEffect extends u_2 implements ku.a_2 {
    final l_2 onItemSelected;
    final DropDownItem item;
    final y0_2 expanded;

    VideoSelectionEffect(l_2 onItemSelected, DropDownItem item, y0_2 expanded) {
        super(0);
        this.onItemSelected = onItemSelected;
        this.item = item;
        this.expanded = expanded;
    }

    public final void selectItem() {
        // Collapses the menu before calling onItemSelected, so it closes even if the callback
        // throws.
        SettingsDropDownComposableKt.setExpanded2(expanded, false);
        onItemSelected.invoke(item.getData());
    }

    @Override
    public Object invoke() {
        selectItem();
        return g0_2.a;
    }
}
