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
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) != 0 ? false : ignoreCase);
    }

    public static List<String> w0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, (mask & 2) != 0 ? false : ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    public static String H0(String text, char delimiter, String missing, int mask, Object marker) {
        return StringsKt.substringAfterLast(text, delimiter, (mask & 2) != 0 ? text : missing);
    }

    public static String Z0(String text, int n) {
        return StringsKt.take(text, n);
    }
}
