package ads.params;

/**
 * How a set of ad parameters is resolved: mapped source values, fixed values and nested sets.
 */
public interface ParamHolder {
    ParamContainer getContainer();

    ParamSection getSection();

    ParamPlan getPlan();
}
