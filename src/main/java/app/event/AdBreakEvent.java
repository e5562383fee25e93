/*
 * Player event that stores an ad position and an ad system as given; neither value has a getter
 * here.
 */
package app.event;

import ads.model.AdPosition;
import ads.model.AdSystem;

public class AdBreakEvent extends PlayerEvent {
    private final AdPosition adBreak;
    private final AdSystem adItem;

    public AdBreakEvent(com.jwplayer.pub.api.a_2 api, AdPosition item, AdSystem system) {
        super(api);
        this.adBreak = item;
        this.adItem = system;
    }
}
