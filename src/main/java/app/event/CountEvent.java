/*
 * Immutable event carrying a single integer count, set at construction and read through getCount.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class CountEvent extends PlayerEvent {

    private final int count;

    public CountEvent(final a_2 api, final int count) {
        super(api);
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }
}
