/*
 * Small view and text helpers: inflating layouts, reading night mode and screen size from
 * resources, and setting compound drawables. They also shrink and raise the part of a temperature
 * string from its first degree symbol onward. The degree symbol comes from a lazily built
 * singleton provider.
 */
package app.ui.system;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class TextUtilsKt
{
	/**
	 * LazyKt.lazy with no mode is synchronized, so the provider runs once, on first use.
	 */
	private static final Lazy degreeSymbol$delegate = LazyKt.lazy(DegreeSymbolProvider.INSTANCE);

    private static final String getDegreeSymbol() {
        return (String) degreeSymbol$delegate.getValue();
    }
	
	// Inflates and returns the provided layout within the provided parent view container
    public static final View inflateView(int layoutId, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext())
																.inflate(layoutId, 
																parent, 
																attachToParent);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026Id, parent, attachToRoot)");
        return inflate;
    }
	
	// Is dark mode or not
	public static final boolean isDarkMode(android.content.res.Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "<this>");
        // 0x30 is the night mode mask, and 32 means night mode is on.
        return (resources.getConfiguration().uiMode & 0x30) == 32;
    }
	
	// Check whether the screen is large or bigger
	public static final boolean isLargeScreen(android.content.res.Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "<this>");
		  // 0xf is the screen size mask; both large and extra large pass.
		  return (resources.getConfiguration().screenLayout & 0xf) >=
				Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
	
	// Check and set styles for this string
    public static final SpannableStringBuilder superscriptSuffix(String string) {
        // Null input yields an empty builder rather than an exception.
        if (string == null) {
            return new SpannableStringBuilder("");
        }
        int degreeIndex = StringsKt.indexOf(string, getDegreeSymbol(), 0, false);
        int length = string.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(string);
        // An index above 0 rules out a missing symbol (-1) and a string that starts with it.
        // Example: "21°C" has the symbol at 2 with length 4, so "°C" becomes 60% size and
        // superscript.
        if (degreeIndex > 0 && degreeIndex != length) {
            // Flag 34 is exclusive-inclusive, so text appended at the end also gets the smaller
            // size; flag 33 below is exclusive-exclusive.
            ssb.setSpan(new RelativeSizeSpan(
					0.6f), 
					degreeIndex, 
					length, 
					34);
            ssb.setSpan(new SuperscriptSpan(), 
					degreeIndex, 
					length, 
					33);
        }
        return ssb;
    }
	
	// Set drawables to the left, top, right and bottom of the text
	public static final void setDrawables(TextView view, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
    }

	// Default-argument variant of setDrawables
	public static void setDrawables$default(TextView view, Drawable start, Drawable top, Drawable end, Drawable bottom, int mask, Object marker) {
        // Mask bits 1, 2, 4 and 8 mark start, top, end and bottom as omitted. Each omitted side is
        // passed as null, which leaves that side without a drawable.
        setDrawables(view, (mask & 1) != 0 ? null : start, (mask & 2) != 0 ? null : top, (mask & 4) != 0 ? null : end,
                (mask & 8) != 0 ? null : bottom);
    }
	
	// Get String instance of the degree symbol ("°")
	static final class DegreeSymbolProvider extends Lambda 
		implements Function0 {
        public static final DegreeSymbolProvider INSTANCE = new DegreeSymbolProvider();

        DegreeSymbolProvider() {
            // Arity 0 matches Function0.
            super(0);
        }

        @Override public final String invoke() {
            return "°";
        }
    }
    
}
