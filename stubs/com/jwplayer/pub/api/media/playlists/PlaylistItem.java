package com.jwplayer.pub.api.media.playlists;

import com.jwplayer.pub.api.media.captions.Caption;
import java.util.List;

/** Stand-in for the JW Player SDK (not served): one item of a playlist (file, media id, title, duration, captions), made with its builder. */
public class PlaylistItem {
    private final String file;
    private final String mediaId;
    private final String title;
    private final int duration;
    private final List<Caption> captions;

    private PlaylistItem(Builder builder) {
        this.file = builder.file;
        this.mediaId = builder.mediaId;
        this.title = builder.title;
        this.duration = builder.duration;
        this.captions = builder.captions;
    }

    /** a new builder */
    public static Builder b() {
        return new Builder();
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private String file;
        private String mediaId;
        private String title;
        private int duration;
        private List<Caption> captions;

        /** file */
        public Builder n(String file) {
            this.file = file;
            return this;
        }

        /** media id */
        public Builder z(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        /** title */
        public Builder H(String title) {
            this.title = title;
            return this;
        }

        /** duration in seconds */
        public Builder i(int duration) {
            this.duration = duration;
            return this;
        }

        /** captions */
        public Builder I(List<Caption> captions) {
            this.captions = captions;
            return this;
        }

        /** build */
        public PlaylistItem d() {
            return new PlaylistItem(this);
        }
    }
}
