// Stand-in for the shrunk name gz.Logger2 (Timber's static logging facade); each member hands on to timber.log.Timber.
package gz;

import timber.log.Timber;

public final class Logger2 {
    private Logger2() {
    }

    public static void verbose(String message, Object... args) {
        Timber.v(message, args);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }
}
