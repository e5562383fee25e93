package com.jwplayer.pub.api.configuration.ads.ima;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import java.util.List;

/** Stand-in for the JW Player SDK (not served): an IMA ad schedule (the stand-in player plays no ads: see PlayerConfig). */
public class ImaAdvertisingConfig extends AdvertisingConfig {
    private final List<AdBreak> schedule;

    private ImaAdvertisingConfig(List<AdBreak> schedule) {
        this.schedule = schedule;
    }

    /** a new builder */
    public static Builder b() {
        return new Builder();
    }

    /** the ad schedule */
    public List<AdBreak> d() {
        return schedule;
    }

    public static class Builder {
        private List<AdBreak> schedule;

        /** schedule */
        public Builder h(List<AdBreak> schedule) {
            this.schedule = schedule;
            return this;
        }

        /** build */
        public ImaAdvertisingConfig c() {
            return new ImaAdvertisingConfig(schedule);
        }
    }
}
