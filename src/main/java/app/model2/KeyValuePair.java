/*
 * Holds a key string and a value string, set once and not exposed by any accessor.
 */
package app.model2;

public final class KeyValuePair {
    private final String key;
    private final String value;

    public KeyValuePair(String str, String str2) {
        this.key = str;
        this.value = str2;
    }
}
