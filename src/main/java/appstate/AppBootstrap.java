package appstate;

/** The app's state across foreground and background: the Application refreshes it on each return to the foreground. */
public class AppBootstrap {
    private boolean foreground;
    private long lastRefresh;

    public void onForeground() {
        foreground = true;
    }

    public void onBackground() {
        foreground = false;
    }

    public void refresh() {
        lastRefresh = System.currentTimeMillis();
    }
}
