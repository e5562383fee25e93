package startup;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

/**
 * Starts the libraries that the Android manifest merger would start through their providers
 * (here WorkManager, with its default configuration), once per process.
 */
public class InitializerStarter {
    public void start(Application application) {
        try {
            WorkManager.getInstance(application);
        } catch (IllegalStateException notInitialized) {
            WorkManager.initialize(application, new Configuration.Builder().build());
        }
    }
}
