package ads.params;

import java.util.List;

/**
 * Nested parameter sets, each resolved on its own and sent as one encoded query value.
 */
public interface ParamPlan {
    ParamPlan addBundle(ParamHolder paramHolder, String key);

    /** The SettingsEntry items. */
    List getBundles();
}
