/*
 * Holds a null-safe emptiness check; the private constructor keeps the class from being
 * instantiated.
 */
package strings;

/** String checks. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
