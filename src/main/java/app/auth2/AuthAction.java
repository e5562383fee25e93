/*
 * Abstract mutable holder for an auth operation's state: a name fixed at construction, plus
 * progress, loading, failed and payload values that callers set and read freely.
 */
package app.auth2;

public abstract class AuthAction {

    /**
     * Starts at 0 and the setter enforces no range; loading and failed start false and payload
     * starts null.
     */
    private int progress = 0;
    private boolean loading;
    private boolean failed;
    private Object payload;


    private final String name;
    protected AuthAction(String _name) {
        name = _name;
    }

    public int getProgress() {
        return progress;
    }
    public String getName() {
        return name;
    }
    public Object getPayload() {
        return payload;
    }
    public boolean isLoading() {
        return loading;
    };

    public boolean isFailed() {
        return failed;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
    public void setFailed(boolean failed) {
        this.failed = failed;
    }
    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
