/*
 * Player event carrying a double rate, returned unchanged by getRate.
 */
package app.event;

public class RateEvent extends PlayerEvent {
    private final double rate;

    public RateEvent(com.jwplayer.pub.api.a_2 api, double rate) {
        super(api);
        this.rate = rate;
    }

    public double getRate() {
        return this.rate;
    }
}
