/*
 * Playback states whose toString gives the lowercase name, fixed to Locale.US so device locale
 * cannot change it.
 */
package app.jsbridge;

import java.util.Locale;

public enum PlaybackState {
    PLAYING,
    PAUSED,
    LOADING,
    BUFFERING,
    READY,
    COMPLETE;

    @Override
    public final String toString() {
        return super.toString().toLowerCase(Locale.US);
    }
}
