/*
 * Static helpers for null-safe string checks, for reading a stream into a string and for joining
 * array items with a delimiter. The emptiness checks treat null like an empty string.
 */
package app.time;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public final class StringUtils2 {

    public static final StringUtils2 instance = new StringUtils2();

    private StringUtils2() {
    }

    /**
     * Returns '' for null or empty text, so callers always get a non-null result.
     */
    public static final String orEmpty(String text) {
        return isNotEmpty(text) ? text : "";
    }

    public static final boolean isNonNull(String s) {
        return s != null;
    }

    public static final boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    public static final boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static final boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True when the text holds at least one character that is not white space. */
    public static final boolean hasText(CharSequence s) {
        if (s == null) {
            return false;
        }
        // Stops at the first character that is not white space, so ' \t' gives false and ' a'
        // gives true.
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Reads the whole stream in the given charset, bufferSize chars at a time, and closes it. */
    public static final String readStream(InputStream in, String charsetName, int bufferSize)
            throws IOException {
        // Closing the reader in try-with-resources also closes the stream. An unknown charset name
        // throws UnsupportedEncodingException, which is an IOException. bufferSize must be
        // positive.
        try (Reader reader = new InputStreamReader(in, charsetName)) {
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[bufferSize];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, n);
            }
            return sb.toString();
        }
    }

    /**
     * Puts delim only between items, so [1,2,3] with ',' gives '1,2,3'. A null array gives '', and
     * null items print as 'null'.
     */
    public static final String join(Object[] array, String delim) {
        StringBuilder sb = new StringBuilder();
        if (array != null) {
            int i;
            for (i = 0; i < array.length; i++) {
                sb.append(array[i]);
                if (i < array.length - 1)
                    sb.append(delim);
            }
        }
        String ids = sb.toString();
        return ids;
    }
}
