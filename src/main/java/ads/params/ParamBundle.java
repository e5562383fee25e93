package ads.params;

/**
 * A ParamHolder made of a mapper, an assigner and a builder (DataMapsConfig makes the three).
 */
public class ParamBundle implements ParamHolder {
    private final ParamContainer mapper;
    private final ParamSection assigner;
    private final ParamPlan builder;

    public ParamBundle(ParamContainer mapper, ParamSection assigner, ParamPlan builder) {
        this.mapper = mapper;
        this.assigner = assigner;
        this.builder = builder;
    }

    @Override
    public ParamContainer getContainer() {
        return mapper;
    }

    @Override
    public ParamSection getSection() {
        return assigner;
    }

    @Override
    public ParamPlan getPlan() {
        return builder;
    }
}
