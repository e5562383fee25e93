package datastore;

/** The app's data; the Application syncs it each time the app comes to the foreground. */
public class DataStore {
    private long lastSync;

    public void sync() {
        lastSync = System.currentTimeMillis();
    }
}
