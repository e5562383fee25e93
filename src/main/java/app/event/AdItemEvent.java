/*
 * Player event pairing an ad position with an ad system; getAdItem returns the system, and the
 * position is only held privately.
 */
package app.event;

import ads.model.AdPosition;
import ads.model.AdSystem;

public class AdItemEvent extends PlayerEvent {
    private final AdPosition adBreak;
    private final AdSystem adItem;

    public AdItemEvent(com.jwplayer.pub.api.a_2 api, AdPosition item, AdSystem system) {
        super(api);
        this.adBreak = item;
        this.adItem = system;
    }

    public AdSystem getAdItem() {
        return this.adItem;
    }
}
