package ads.params;

/**
 * key is the source's prefix or name, or null when AdParamsCollector.resolve completes.
 */
public interface AdParamsCallback {
    /**
     * Will be executed when the encapsulated ad params source is available.
     * In cases when the source cannot be provided, params may be null.
     */
    void onResult(String key, ParamSource params);
}
