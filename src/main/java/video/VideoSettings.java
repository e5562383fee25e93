package video;

/** The video settings, read once at start. */
public class VideoSettings {
    private boolean initialized;

    public void init() {
        initialized = true;
    }
}
