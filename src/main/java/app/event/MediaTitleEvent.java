/*
 * Immutable event holding an id and a title string, set once and with no getters.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class MediaTitleEvent extends PlayerEvent {

    private final String id;
    private final String title;

    public MediaTitleEvent(final a_2 api, final String id, final String title) {
        super(api);
        this.id = id;
        this.title = title;
    }
}
