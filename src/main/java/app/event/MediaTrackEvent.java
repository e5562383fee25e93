/*
 * Player event that snapshots a large set of track attributes, a mix of strings, ints and a few
 * model objects, all passed in one constructor call. No field has a getter, so the values can only
 * be read inside this class.
 */
package app.event;

import ads.model.AdPosition;
import ads.model.AdSystem;

public class MediaTrackEvent extends PlayerEvent {
    private final AdSystem description;
    private final String sourceUrl;
    private final String sizeMin;
    private final String sizeMax;
    private final String codec;
    private final String format;
    private final AdPosition adBreak;
    private final int width;
    private final int height;
    private final int bitrate;
    private final String drmInfo;
    private final SpaceCardView card;
    private final String language;
    private final int index;

    /**
     * Arguments are positional and several neighbours share a type (sizeMin, sizeMax, codec and
     * format are strings; width, height and bitrate are ints), so swapped arguments still compile;
     * index comes before language here although the fields are declared the other way round.
     */
    public MediaTrackEvent(com.jwplayer.pub.api.a_2 api, AdSystem description, String sourceUrl, String sizeMin,
            String sizeMax, String codec, String format, AdPosition adBreak, int width, int height, int bitrate,
            String drmInfo, SpaceCardView card, int index, String language) {
        super(api);
        this.description = description;
        this.sourceUrl = sourceUrl;
        this.sizeMin = sizeMin;
        this.sizeMax = sizeMax;
        this.codec = codec;
        this.format = format;
        this.adBreak = adBreak;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.drmInfo = drmInfo;
        this.card = card;
        this.language = language;
        this.index = index;
    }
}
