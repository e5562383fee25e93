package ads.params;

/**
 * The values one ad params source writes, under the prefix it is registered with.
 */
public class PrefixedParams extends ParamsMap {
    private final String prefix;

    public PrefixedParams(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }
}
