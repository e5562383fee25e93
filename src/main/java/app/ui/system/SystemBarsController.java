/*
 * Keeps the window's system bars in a style that matches the topmost fragment. The constructor
 * registers a FragmentCallbacks listener, so each back stack change runs applyTopFragmentStyle.
 * Unless the top fragment is a skipped helper, that method picks a BarStyle by the fragment's
 * type, records it in barStyle, and has SystemBarsHelper repaint the bars. saveState and
 * restoreState carry the style across recreation as its enum name under "sys_bars_style".
 */
package app.ui.system;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.manager.SupportRequestManagerFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.core.log.Logger2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SystemBarsController
{
	
    public static final Companion Companion = new Companion(null);
    /**
     * Simple class name, used as the log tag for every message here.
     */
    private static final String TAG = Reflection.getOrCreateKotlinClass(SystemBarsController.class).getSimpleName();
    private BarStyle barStyle;
    private final SystemBarsHelper systemBars;
    
	// System bar styles
	private enum BarStyle {
        /**
         * restoreState switches on ordinal, so reordering these constants changes which style a
         * saved name restores.
         */
        DynamicSysBars,
        ThemeSysBars,
        DarkSysBars,
        Default
    }
	
    public SystemBarsController(final FragmentManager fragmentManager, SystemBarsHelper systemBarsUtil) {
        Intrinsics.checkNotNullParameter(fragmentManager, 
			"fragmentManager");
        Intrinsics.checkNotNullParameter(systemBarsUtil, 
			"systemBarsUtil");
        systemBars =
			systemBarsUtil;
        barStyle = BarStyle.Default;
        // Restyling runs on later back stack changes; nothing is applied here, so the bars keep
        // their look until the first change, restoreState, or onHubFragmentOpened.
        fragmentManager.addOnBackStackChangedListener(new FragmentCallbacks(fragmentManager, this));
    }

	// Reapply styles to the navigation bar and the status bar
    public static void reapplyTopFragmentStyle(FragmentManager fragmentManager, SystemBarsController systemBarsController) {
        applyTopFragmentStyle(fragmentManager, systemBarsController);
    }

	// Apply the system bars style matching the current fragment
    private static final void applyTopFragmentStyle(FragmentManager fragmentManager, SystemBarsController systemBarsController) {
        Intrinsics.checkNotNullParameter(fragmentManager, 
			"$fragmentManager");
        Intrinsics.checkNotNullParameter(systemBarsController, 
			"this$0");
        List fragments = fragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "fragmentManager.fragments");
        Fragment topFragment = (Fragment) CollectionsKt.u0(
                fragments);
        // When no fragment is picked, the current bars stay as they are.
        if (topFragment == null) {
            return;
        }
        Logger2.getInstance().debug(
			TAG,
			String.valueOf(
			topFragment));
        // Headless helper fragments (one matched by tag, plus Glide's
        // SupportRequestManagerFragment) are skipped, so they never override the visible screen's
        // style.
        if (Intrinsics.areEqual(
			topFragment.getTag(), 
			"SupportLifecycleFragmentImpl")
			|| topFragment instanceof SupportRequestManagerFragment) {
            return;
        }
		// Apply appropriate styles based on the type of the fragment
        if (topFragment instanceof TelemetryEventCreator) {
            // The type checks run in order and the first match wins, so a fragment implementing
            // several of these types gets the earliest style; any other fragment gets Default.
            systemBarsController.applyDynamicNavBarStyle();
        } else
		if (topFragment instanceof CardViewHolder) {
            systemBarsController.applyThemeSysBarStyle();
			
        } else
		if (topFragment instanceof AppLocale) {
            systemBarsController.applyDarkSysBarStyle();
        } else {
            systemBarsController.applyDefaultStyle();
        }
    }

    private void applyDarkSysBarStyle() {
        Logger2.getInstance().debug(
			TAG,
			"applyThemeSysBarStyle");
        // Sets both bars black without calling applyDefaultBars first.
        barStyle = BarStyle.DarkSysBars;
        systemBars.applyDarkBars();
    }

    private void applyDefaultStyle() {
        Logger2.getInstance().debug(
			TAG,
			"applyDefaultStyle");
        barStyle = BarStyle.Default;
        systemBars.applyDefaultBars();
    }

    private void applyDynamicNavBarStyle() {
        Logger2.getInstance().debug(
			TAG,
			"applyDynamicNavBarStyle");
        barStyle = BarStyle.DynamicSysBars;
        // The default bars go first to reset the status bar. Then the navigation bar is repainted
        // with the stored color and light icons.
        systemBars.applyDefaultBars();
        systemBars.applyDynamicNavBar();
    }

    private void applyThemeSysBarStyle() {
        Logger2.getInstance().debug(
			TAG,
			"applyThemeSysBarStyle");
        barStyle = BarStyle.ThemeSysBars;
        systemBars.applyDefaultBars();
        systemBars.applyThemeBars();
    }

    /**
     * Forces the dynamic style whatever fragment is on top; the next back stack change can replace
     * it.
     */
    public final void onHubFragmentOpened() {
        Logger2.getInstance().debug(
			TAG,
			"onHubFragmentOpened");
        applyDynamicNavBarStyle();
    }

	// Restore the saved system bars style
    public final void restoreState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        String sysBarsStyle = savedInstanceState.getString("sys_bars_style");
        if (sysBarsStyle != null) {
            // valueOf throws IllegalArgumentException for a name that is not a BarStyle constant.
            // A missing key returns null above and leaves the bars untouched.
            BarStyle barStyle = BarStyle.valueOf(sysBarsStyle);
            if (barStyle != null) {
                Logger2.getInstance().debug(
					TAG, "onRestore: " + barStyle);
                this.barStyle = barStyle;
                int i = barStyle.ordinal();
                // Example: "ThemeSysBars" has ordinal 1, so the saved theme style is applied
                // again.
                switch (i) {
                case 0:
                    applyDynamicNavBarStyle();
                    return;
                case 1:
                    applyThemeSysBarStyle();
                    return;
                case 2:
                    applyDarkSysBarStyle();
                    return;
                case 3:
                    applyDefaultStyle();
                    return;
                }
            }
        }
    }

	// Save the current system bars style
    public final void saveState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, 
			"outState");
        outState.putString("sys_bars_style", barStyle.name());
    }

	// Update navigation bar color according to parameters
    public final void updateNavBarColor(int color, boolean isTrue) {
        // The color is always stored in the helper, but it is repainted now only when isTrue;
        // otherwise it waits for the next dynamic style.
        systemBars.setNavigationBarColor(color);
        if (isTrue) {
            systemBars.applyDynamicNavBar();
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
	
	
}
