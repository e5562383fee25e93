/*
 * Links fragment back stack events to system bar styling. After each back stack change, it asks
 * SystemBarsController to restyle the bars for the top fragment of the same FragmentManager.
 */
package app.ui.system;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.c0_2;

public final class FragmentCallbacks implements FragmentManager.OnBackStackChangedListener {
    public final FragmentManager fragmentManager;
    public final SystemBarsController controller;

    public FragmentCallbacks(FragmentManager fragmentManager, SystemBarsController controller) {
        this.fragmentManager = fragmentManager;
        this.controller = controller;
    }

    @Override
    public void N(Fragment fragment, boolean v) {
        // Both overrides pass the fragment and flag straight to c0_2, with this listener as the
        // first argument.
        c0_2.a(this, fragment, v);
    }

    @Override
    public void g0(Fragment fragment, boolean v) {
        c0_2.b(this, fragment, v);
    }

    @Override
    public final void onBackStackChanged() {
        SystemBarsController.reapplyTopFragmentStyle(fragmentManager, controller);
    }
}
