package ads.params;

/**
 * An AdParamsCallback that passes on the first result only.
 */
public abstract class SingleShotHandler implements AdParamsCallback {
    private boolean done;

    public abstract void process(String key, ParamSource params);

    @Override
    public final synchronized void onResult(String key, ParamSource params) {
        if (done) {
            return;
        }
        done = true;
        process(key, params);
    }
}
