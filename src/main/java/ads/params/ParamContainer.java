package ads.params;

import java.util.Collection;
import java.util.List;

/**
 * Maps source values ("Group.Param") to ad parameter names, grouped by source.
 */
public interface ParamContainer {
    ParamContainer add(String from, String to);

    /** Every ad parameter name this container fills. */
    Collection allParams();

    List groupNames();

    ParamsBuilder group(String name);
}
