/*
 * Two static string helpers in Kotlin extension style, taking the subject string as first argument
 * and rejecting a null subject.
 */
package app.startup2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class StringUtilsKt {
    public static final boolean startsWithIgnoreCase(@NotNull String str, @Nullable String other) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // other may be null; it is passed with str and true to ex.m_2.u.
        return ex.m_2.u(str, other, true);
    }

    @NotNull
    public static final String removeRegexMatches(@NotNull String str, @NotNull Regex regex) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(regex, "regex");
        // Every match is removed, not just the first: "a1b2" with the pattern \d gives "ab".
        return regex.replace(str, "");
    }
}
