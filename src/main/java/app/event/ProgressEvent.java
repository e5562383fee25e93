/*
 * Immutable event carrying one integer progress value, stored without checks and read through
 * getProgress.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class ProgressEvent extends PlayerEvent {

    private final int progress;

    public ProgressEvent(final a_2 api, final int progress) {
        super(api);
        this.progress = progress;
    }

    public int getProgress() {
        return this.progress;
    }
}
