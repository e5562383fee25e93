/*
 * Sends app log calls to Android's Log and to a replaceable LogHandler through one shared
 * instance. Debug and info output reaches Log only while the enabled flag, false at start, is set.
 * Error calls use the same flag for Log, but they always pass their text and throwable to the
 * handler. The handler starts as a no-op until setLogHandler replaces it for every caller.
 */
package app.core.log;

import android.util.Log;

import java.text.DateFormat;

public class Logger2 {
    /**
     * Built eagerly. Because the field is public and non-final it can be reassigned, and
     * getInstance rebuilds it after a null.
     */
    public static Logger2 instance = new app.core.log.Logger2();

    private LogHandler handler = new NoOpLogHandler();
    private boolean enabled;
    private DateFormat timeFormat = DateFormat.getTimeInstance();

    public static Logger2 getInstance() {
        if (instance == null)
            instance = new app.core.log.Logger2();

        return instance;
    }

    // private constructor
    private Logger2() {
    }

    private String nullSafe(String message) {
        // Log receives the text "null" instead of a null message.
        return message == null ? "null" : message;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void debug(String tag, String message) {
        if (isEnabled()) {
            Log.d(tag, nullSafe(message));
        }
    }

    public void debugWithThrowable(String tag, String message, Throwable e) {
        if (isEnabled()) {
            Log.d(tag, nullSafe(message), e);
        }
    }

    public void error(String tag, String message) {
        if (isEnabled()) {
            Log.e(tag, nullSafe(message));
        }
        // Runs whatever the flag is, and passes the raw message, which may be null.
        this.handler.handle(message, null);
    }

    public void errorWithThrowable(String tag, String message, Throwable e) {
        if (isEnabled()) {
            Log.e(tag, nullSafe(message), e);
        }
        this.handler.handle(message, e);
    }

    public void errorThrowable(String tag, Throwable e) {
        if (isEnabled()) {
            Log.e(tag, "", e);
        }
        // The tag stands in for the handler's message string.
        this.handler.handle(tag, e);
    }

    public void info(String tag, String message) {
        if (isEnabled()) {
            Log.i(tag, nullSafe(message));
        }
    }

    public void infoWithThrowable(String tag, String message, Throwable e) {
        if (isEnabled()) {
            Log.i(tag, nullSafe(message), e);
        }
    }

    public void setLogHandler(LogHandler handler) {
        this.handler = handler;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void toggleEnabled() {
        enabled = !enabled;
    }

    public static class NoOpLogHandler implements LogHandler {
        @Override
        public void handle(String string, Throwable t) {
            //no op
        }
    }

    public interface LogHandler {
        void handle(String string, Throwable t);
    }
}
