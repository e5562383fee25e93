/*
 * Holds two strings as a fixed pair; PairListBuilder and the collector decide which side serves as
 * the result key.
 */
package ads.params;

public class NameValuePair {
    private String key;
    private String value;

    public NameValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
