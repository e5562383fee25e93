/*
 * Answers the overridden j0_2 methods from a list of LegendTabModel entries, with the colour
 * getters reading the same entries. Every lookup by position reduces the index modulo the list
 * size, and p records the item it is given before calling super.
 */
package reports.inject;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.j0_2;

import com.rensavel.android.features.reports.common.model.LegendTabModel;

import java.util.List;

import lu.s_2;

public final class LegendTabAdapter extends j0_2 {

    // Page most recently set as the primary item
    private Fragment currentFragment;
    private final List<LegendTabModel> fragmentTabModels;

    public LegendTabAdapter(FragmentManager fragmentManager, List<LegendTabModel> list) {
        super(fragmentManager);
        s_2.j(fragmentManager, "fragmentManager");
        s_2.j(list, "fragmentTabModels");
        this.fragmentTabModels = list;
    }

    @Override
    public int e() {
        return this.fragmentTabModels.size();
    }

    @Override
    public CharSequence g(int i) {
        List<LegendTabModel> list = this.fragmentTabModels;
        // Example: with 3 tabs, position 4 maps to entry 1. An empty list makes the modulo throw
        // ArithmeticException before any list access.
        return list.get(i % list.size()).getTitle();
    }

    @Override
    public void p(ViewGroup viewGroup, int i, Object obj) {
        s_2.j(viewGroup, "container");
        s_2.j(obj, "item");
        // Only the reference changes. An item that is not a Fragment fails the cast here, before
        // super.p runs.
        if (this.currentFragment != obj) {
            this.currentFragment = (Fragment) obj;
        }
        super.p(viewGroup, i, obj);
    }

    @Override
    public Fragment u(int i) {
        List<LegendTabModel> list = this.fragmentTabModels;
        return list.get(i % list.size()).getFragment();
    }

    public final int getTabColour(int i) {
        List<LegendTabModel> list = this.fragmentTabModels;
        // parseColor accepts only colour strings that Android recognises, such as "#RRGGBB", and
        // throws IllegalArgumentException otherwise. getTabSecondaryColour returns its string
        // unparsed.
        return Color.parseColor(list.get(i % list.size()).getColour());
    }

    public final String getTabSecondaryColour(int i) {
        List<LegendTabModel> list = this.fragmentTabModels;
        return list.get(i % list.size()).getSecondaryColour();
    }
}
