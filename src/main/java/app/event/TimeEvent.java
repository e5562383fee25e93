/*
 * Immutable event carrying one double time value, stored as given and read through getTime.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class TimeEvent extends PlayerEvent {

    private final double time;

    public TimeEvent(final a_2 api, final double time) {
        super(api);
        this.time = time;
    }

    public double getTime() {
        return this.time;
    }
}
