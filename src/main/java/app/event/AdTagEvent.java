/*
 * Player event for an ad tag: it holds the ad system plus tag and url strings, and getAdItem
 * exposes only the system.
 */
package app.event;

import ads.model.AdSystem;

public class AdTagEvent extends PlayerEvent {
    private final AdSystem adItem;
    private final String adTag;
    private final String adUrl;

    public AdTagEvent(com.jwplayer.pub.api.a_2 api, AdSystem system, String tag, String url) {
        super(api);
        this.adItem = system;
        this.adTag = tag;
        this.adUrl = url;
    }

    public AdSystem getAdItem() {
        return this.adItem;
    }
}
