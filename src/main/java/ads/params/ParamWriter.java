package ads.params;

import java.util.Map;

/**
 * A source of ad parameters registered under a prefix in AdParamsCollector; write hands its
 * values to the callback.
 */
public interface ParamWriter {
    void setPrefix(String prefix);

    void write(Map options, AdParamsCallback callback);
}
