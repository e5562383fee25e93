/*
 * Static entry point that hands the application context to one shared StartupState and reports
 * whether startup has run.
 */
package app.startup;

import android.content.Context;

public abstract class SdkStarter {
    private static StartupState state = new StartupState();

    public static void start(Context context) {
        state.initialize(context.getApplicationContext());
    }

    public static boolean isInitialized() {
        return state.isStarted();
    }
}
