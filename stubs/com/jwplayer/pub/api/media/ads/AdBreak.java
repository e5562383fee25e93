package com.jwplayer.pub.api.media.ads;

/** Stand-in for the JW Player SDK (not served): one break of an ad schedule: its ad tag and its offset ("pre", ...). */
public class AdBreak {
    private final String tag;
    private final String offset;

    private AdBreak(String tag, String offset) {
        this.tag = tag;
        this.offset = offset;
    }

    /** a new builder */
    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        private String tag;
        private String offset;

        /** ad tag */
        public Builder l(String tag) {
            this.tag = tag;
            return this;
        }

        /** offset */
        public Builder i(String offset) {
            this.offset = offset;
            return this;
        }

        /** build */
        public AdBreak d() {
            return new AdBreak(tag, offset);
        }
    }
}
