/*
 * Immutable event carrying a large set of media and playlist-item fields, alongside the inherited
 * a_2 reference. The fields range from titles, URLs and dimensions to source arrays, a
 * MediaSourceInfo and an ArrayList. After the api, the constructor copies each of its 35 arguments
 * into a same-named final field with no validation. Only the index is exposed through a getter.
 */
package app.event;

import ads.model.AdPosition;
import ads.model.AdSystem;
import com.jwplayer.pub.api.a_2;
import java.util.ArrayList;
import media.MediaSourceInfo;

public class PlaylistLoadEvent2 extends PlayerEvent {

    private final AdSystem config;
    private final String title;
    private final String description;
    private final String mediaId;
    private final String posterUrl;
    private final String sourceUrl;
    private final AdPosition mediaType;
    private final int width;
    private final int height;
    private final int bitrate;
    private final String label;
    private final int index;
    private final SpaceCardView status;
    private final String language;
    private final String author;
    private final String category;
    private final String thumbnail;
    private final String subtitle;
    /**
     * live is a boxed Boolean, so unlike autoStart it can hold null, and unboxing it without a
     * check would throw NullPointerException.
     */
    private final Boolean live;
    private final int position;
    private final String format;
    private final String codec;
    /**
     * enabled is also a boxed Boolean and may hold null.
     */
    private final Boolean enabled;
    /**
     * sources and trackList keep the caller's array references, so later writes to those arrays
     * show through this event.
     */
    private final String[] sources;
    private final MediaSourceInfo tracks;
    private final boolean autoStart;
    private final String rawConfig;
    private final String[] trackList;
    private final String extra;
    /**
     * items keeps the caller's ArrayList reference; it is not copied.
     */
    private final ArrayList items;
    private final String notes;
    private final String version;
    private final String origin;
    private final String provider;
    private final String owner;

    /**
     * Many arguments share a type, so swapping two neighbouring String or int arguments still
     * compiles. Positions must match the field list exactly; for example, width, height, bitrate,
     * label and index must come in that order.
     */
    public PlaylistLoadEvent2(final a_2 api, final AdSystem config, final String title, final String description, final String mediaId, final String posterUrl, final String sourceUrl, final AdPosition mediaType, final int width,
                       final int height, final int bitrate, final String label, final int index, final SpaceCardView status, final String language, final String author, final String category, final String thumbnail,
                       final String subtitle, final Boolean live, final int position, final String format, final String codec, final Boolean enabled, final String[] sources, final MediaSourceInfo tracks, final boolean autoStart,
                       final String rawConfig, final String[] trackList, final String extra, final ArrayList items, final String notes, final String version, final String origin, final String provider, final String owner) {
        super(api);
        this.config = config;
        this.title = title;
        this.description = description;
        this.mediaId = mediaId;
        this.posterUrl = posterUrl;
        this.sourceUrl = sourceUrl;
        this.mediaType = mediaType;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.label = label;
        this.index = index;
        this.status = status;
        this.language = language;
        this.author = author;
        this.category = category;
        this.thumbnail = thumbnail;
        this.subtitle = subtitle;
        this.live = live;
        this.position = position;
        this.format = format;
        this.codec = codec;
        this.enabled = enabled;
        this.sources = sources;
        this.tracks = tracks;
        this.autoStart = autoStart;
        this.rawConfig = rawConfig;
        this.trackList = trackList;
        this.extra = extra;
        this.items = items;
        this.notes = notes;
        this.version = version;
        this.origin = origin;
        this.provider = provider;
        this.owner = owner;
    }

    public int getIndex() {
        return this.index;
    }
}
