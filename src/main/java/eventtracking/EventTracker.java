package eventtracking;

/** Tracks the app's events; when it is off, the Application starts no performance traces. */
public class EventTracker {
    private final boolean enabled;

    public EventTracker(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
