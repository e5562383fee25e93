package app.time;

public final class StringUtils2 {

    public static final StringUtils2 instance = new StringUtils2();

    private StringUtils2() {
    }

    public static final String orEmpty(String text) {
        // Null and empty both give "", so the result is never null.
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

    /**
     * The delimiter goes only between elements. A null array gives "". Null elements print as
     * "null", so ["a", 1, null] with "," gives "a,1,null".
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
