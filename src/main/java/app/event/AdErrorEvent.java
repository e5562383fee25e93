/*
 * Player event for an ad error, holding the ad system concerned with a code and a message string
 * as passed to the constructor; none of them has a getter.
 */
package app.event;

import ads.model.AdSystem;

public class AdErrorEvent extends PlayerEvent {
    private final AdSystem adItem;
    private final String errorCode;
    private final String errorMessage;

    public AdErrorEvent(com.jwplayer.pub.api.a_2 api, AdSystem system, String code, String message) {
        super(api);
        this.adItem = system;
        this.errorCode = code;
        this.errorMessage = message;
    }
}
