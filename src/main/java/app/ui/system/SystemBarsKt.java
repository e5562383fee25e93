/*
 * Static helpers that paint an activity's status and navigation bars and set whether their icons
 * are dark. They edit the window colors and the decor view's system UI visibility flags.
 * Navigation bar changes take effect only on API 26 and later, while status bar changes are
 * applied on every version.
 */
package app.ui.system;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.rensavel.WeatherEyeAndroid.R;

public abstract class SystemBarsKt
{
	// Set navigation bar color
	public static final void setNavBarColor(Activity activity, int color, boolean showIcons) {
		Intrinsics.checkNotNullParameter(activity, "<this>");
		View decorView = activity.getWindow().getDecorView();
		Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
		// Flags are read first and edited bitwise, so unrelated visibility bits are kept.
		int flags = decorView.getSystemUiVisibility();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			activity.getWindow().setNavigationBarColor(color);
			// Make navigation buttons light or dark
			flags = showIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
		}
		// Below API 26, the flags are written back unchanged.
		decorView.setSystemUiVisibility(flags);
	}

	// Default-argument variant of setNavBarColor
	public static void setNavBarColor$default(Activity activity, int color, boolean showIcons, int mask, Object marker) {
		// Bit 2 of mask marks showIcons as omitted and defaults it to false. Example: mask 2 gives
		// dark navigation icons whatever showIcons was.
		setNavBarColor(activity, color, (mask & 2) != 0 ? false : showIcons);
	}
	
	// Set status bar color
	public static final void setStatusBarColor2(Activity activity, int color) {
		Intrinsics.checkNotNullParameter(activity, "<this>");
		View decorView = activity.getWindow().getDecorView();
		Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
		activity.getWindow().setStatusBarColor(color);
		// Clearing the light status flag gives light icons on the new color.
		decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}

	// Black navigation bar with light icons
	public static final void setNavBarDark(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "<this>");
		View decorView = activity.getWindow().getDecorView();
		Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
		int flags = decorView.getSystemUiVisibility();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// 0xFF000000 is opaque black.
			activity.getWindow().setNavigationBarColor(0xFF000000);
			// Make navigation buttons light
			flags = flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
		}
		decorView.setSystemUiVisibility(flags);
	}

	// Black status bar with light icons
	public static final void setStatusBarDark(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "<this>");
		View decorView = activity.getWindow().getDecorView();
		Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
		activity.getWindow().setStatusBarColor(0xFF000000);
		decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}

	// Get navigation bar color
	public static final Integer getNavigationBarColor2(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "<this>");
		// The int is autoboxed, so the returned Integer is never null.
		return activity.getWindow().getNavigationBarColor();
	}

	// Get status bar color
	public static final Integer getStatusBarColor2(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "<this>");
		return activity.getWindow().getStatusBarColor();
	}

	// Light navigation bar with dark icons
	public static final void setNavBarLight(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "<this>");
		View decorView = activity.getWindow().getDecorView();
		Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
		int flags = decorView.getSystemUiVisibility();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The color comes from a resource resolved without a theme.
			int color = activity.getResources().getColor(R.color.light_navigation_bar, null);
			activity.getWindow().setNavigationBarColor(color);
			// Setting the flag makes the navigation icons dark against the light color.
			flags = flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
		}
		decorView.setSystemUiVisibility(flags);
	}

	// White status bar with black icons
	public static final void setStatusBarLight(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "<this>");
		View decorView = activity.getWindow().getDecorView();
		Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
		// 0xFFFFFFFF is opaque white. The light status flag set next makes the icons dark; that
		// flag needs API 23 or later.
		activity.getWindow().setStatusBarColor(0xFFFFFFFF);
		decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}
    
}
