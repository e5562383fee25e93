/*
 * Serves a fixed list of tab models to its pager superclass, returning the title or fragment
 * stored at a position and remembering the object passed to p. getCurrentFragment returns that
 * remembered fragment, or the one at the initial position before any has been recorded.
 */
package app.forecast.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.j0_2;

import com.rensavel.android.features.weather.common.model.FragmentTabModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherTabsAdapter extends j0_2 {
    private Fragment currentFragment;
    private final int initialPosition;
    private final List fragmentTabModels;

    public WeatherTabsAdapter(FragmentManager fragmentManager, int initialPosition, List fragmentTabModels) {
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(fragmentTabModels, "fragmentTabModels");
        this.initialPosition = initialPosition;
        this.fragmentTabModels = fragmentTabModels;
    }

    @Override
    public int e() {
        return this.fragmentTabModels.size();
    }

    @Override
    public CharSequence g(int position) {
        // Positions wrap with modulo; with three tabs, position 4 maps to index 1.
        return ((FragmentTabModel) fragmentTabModels.get(position % fragmentTabModels.size())).getTitle();
    }

    @Override
    public void p(ViewGroup container, int position, Object objectAsIsPrimary) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(objectAsIsPrimary, "item");
        // The object must be a Fragment; it is recorded before the superclass call.
        if (this.currentFragment != objectAsIsPrimary) {
            this.currentFragment = (Fragment) objectAsIsPrimary;
        }
        super.p(container, position, objectAsIsPrimary);
    }

    public final Fragment getCurrentFragment() {
        Fragment fragment = this.currentFragment;
        if (fragment == null) {
            // getOrNull yields null when initialPosition is outside the list, and the method then
            // returns null.
            FragmentTabModel fragmentTabModel = (FragmentTabModel) CollectionsKt.getOrNull(this.fragmentTabModels, this.initialPosition);
            fragment = fragmentTabModel != null ? fragmentTabModel.getFragment() : null;
        }
        return fragment;
    }

    @Override
    public Fragment u(int position) {
        return ((FragmentTabModel) fragmentTabModels.get(position % fragmentTabModels.size())).getFragment();
    }
}
