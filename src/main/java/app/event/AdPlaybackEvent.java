/*
 * Player event holding an ad system with tag, url and title strings; the constructor takes them in
 * the order tag, url, title, which differs from the order the fields are declared in.
 */
package app.event;

import ads.model.AdSystem;

public class AdPlaybackEvent extends PlayerEvent {
    private final String adTag;
    private final String adTitle;
    private final String adUrl;
    private final AdSystem description;

    public AdPlaybackEvent(com.jwplayer.pub.api.a_2 api, AdSystem description, String tag, String url, String title) {
        super(api);
        this.description = description;
        this.adUrl = url;
        this.adTitle = title;
        this.adTag = tag;
    }
}
