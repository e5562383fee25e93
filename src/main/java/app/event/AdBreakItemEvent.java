/*
 * Player event holding an ad position and an ad system; only the ad system is exposed, through
 * getAdItem, while the position stays private.
 */
package app.event;

import ads.model.AdPosition;
import ads.model.AdSystem;

public class AdBreakItemEvent extends PlayerEvent {
    private final AdPosition adBreak;
    private final AdSystem adItem;

    public AdBreakItemEvent(com.jwplayer.pub.api.a_2 api, AdPosition item, AdSystem system) {
        super(api);
        this.adBreak = item;
        this.adItem = system;
    }

    public AdSystem getAdItem() {
        return this.adItem;
    }
}
