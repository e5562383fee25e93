/*
 * Converts text to a slug by lower-casing it with a fixed locale and turning every underscore and
 * space into a hyphen.
 */
package app.util;

import kotlin.text.StringsKt;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class SlugUtils {

    /**
     * Replacement is case-sensitive and one character for one, so "Big  Rain_Map" becomes
     * "big--rain-map". Runs of spaces are not merged, and other punctuation is kept.
     */
    public static final String toSlug(String $this$toSlug) {
        Intrinsics.checkNotNullParameter($this$toSlug, "<this>");
        Locale locale = Locale.CANADA;
        Intrinsics.checkNotNullExpressionValue(locale, "CANADA");
        String lowerCase = $this$toSlug.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        return StringsKt.replace(StringsKt.replace(lowerCase, "_", "-", false), " ", "-", false);
    }
}
