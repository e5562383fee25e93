package app.event;

import ads.model.AdPosition;
import ads.model.AdSystem;
import ads.model.DrmInfo;

import java.util.List;

import media.MediaDetails;

/**
 * Player event that captures a playlist item's full description in one positional constructor call
 * and exposes only part of it through getters. The ad position is returned by show() rather than
 * by a getter-named method, while values such as source url, codec, DRM data, headers and variants
 * are held without accessors. Arrays and the cue list are stored by reference, so any change the
 * caller makes after construction is visible through the event.
 */
public class PlaylistItemEvent extends PlayerEvent {
    private final AdPosition adBreak;
    private final String sourceUrl;
    private final String sourceType;
    private final String description;
    private final String title;
    private final AdSystem adItem;
    private final String label;
    private final String codec;
    private final MediaDetails mediaDetails;
    private final String language;
    private final String sizeMin;
    private final String sizeMax;
    private final DrmInfo drmInfo;
    private final String format;
    private final String drm;
    /**
     * Boxed Boolean, so adaptive, like secure below, may hold null as well as true or false.
     */
    private final Boolean adaptive;
    private final String[] headers;
    private final Boolean secure;
    private final String[] variants;
    private final String mediaType;
    /**
     * Bitrate is kept as a String here, while width and height are ints.
     */
    private final String bitrate;
    private final int width;
    private final int height;
    private final List cues;
    private final Integer rotation;

    /**
     * The twenty-five values after api are assigned straight to their same-named fields with no
     * checks. Many adjacent parameters share the String or int type, so callers must keep this
     * exact order.
     */
    public PlaylistItemEvent(com.jwplayer.pub.api.a_2 api, AdPosition adBreak, String sourceUrl, String sourceType,
            String description, String title, AdSystem adItem, String label, String codec, MediaDetails mediaDetails,
            String language, String sizeMin, String sizeMax, DrmInfo drmInfo, String format, String drm,
            Boolean adaptive, String[] headers, Boolean secure, String[] variants, String mediaType, String bitrate,
            int width, int height, List cues, Integer rotation) {
        super(api);
        this.adBreak = adBreak;
        this.sourceUrl = sourceUrl;
        this.sourceType = sourceType;
        this.description = description;
        this.title = title;
        this.adItem = adItem;
        this.label = label;
        this.codec = codec;
        this.mediaDetails = mediaDetails;
        this.language = language;
        this.sizeMin = sizeMin;
        this.sizeMax = sizeMax;
        this.drmInfo = drmInfo;
        this.format = format;
        this.drm = drm;
        this.adaptive = adaptive;
        this.headers = headers;
        this.secure = secure;
        this.variants = variants;
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.cues = cues;
        this.rotation = rotation;
    }

    /**
     * Returns the ad position passed as adBreak; despite its name, it performs no display action.
     */
    public AdPosition show() {
        return this.adBreak;
    }

    public List getCues() {
        return this.cues;
    }

    public String getTitle() {
        return this.title;
    }

    public AdSystem getAdItem() {
        return this.adItem;
    }

    public String getLabel() {
        return this.label;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Rotation is boxed and may be null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    public Integer getRotation() {
        return this.rotation;
    }

    public String getLanguage() {
        return this.language;
    }
}
