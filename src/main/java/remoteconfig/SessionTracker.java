package remoteconfig;

/** The user's app session; the Application starts it once its start is done. */
public class SessionTracker {
    private long sessionStart;

    public void start() {
        sessionStart = System.currentTimeMillis();
    }
}
