package ads.params;

import java.util.Map;

/**
 * A set of named ad parameter values.
 */
public interface ParamSource {
    Map getValues();

    Object get(String key);
}
