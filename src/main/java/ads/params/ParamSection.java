package ads.params;

import java.util.List;

/**
 * Fixed values assigned to ad parameters.
 */
public interface ParamSection {
    ParamSection addParam(String name, String key);

    /** The NameValuePair items: key is the value, value is the parameter name. */
    List getEntries();
}
