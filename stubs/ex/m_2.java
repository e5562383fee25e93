package ex;

import java.util.List;
import kotlin.text.StringsKt;

/** Stand-in for the shrunk name of Kotlin's kotlin.text.StringsKt: each member hands on to it. */
public final class m_2 {
    private m_2() {
    }

    public static boolean x(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean u(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static CharSequence T0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String D(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace$default(text, oldValue, newValue, ignoreCase, mask, marker);
    }

    public static List<String> w0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split$default(text, delimiters, ignoreCase, limit, mask, marker);
    }

    public static String H0(String text, char delimiter, String missing, int mask, Object marker) {
        return StringsKt.substringAfterLast$default(text, delimiter, missing, mask, marker);
    }

    public static String Z0(String text, int n) {
        return StringsKt.take(text, n);
    }
}
