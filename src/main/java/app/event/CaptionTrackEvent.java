/*
 * Immutable event holding an AdSystem value named track, a label and a language string. Only the
 * label can be read through a getter.
 */
package app.event;

import ads.model.AdSystem;
import com.jwplayer.pub.api.a_2;

public class CaptionTrackEvent extends PlayerEvent {

    private final AdSystem track;
    private final String label;
    private final String language;

    /**
     * The arguments are kept as given, null included.
     */
    public CaptionTrackEvent(final a_2 api, final AdSystem track, final String label, final String language) {
        super(api);
        this.track = track;
        this.label = label;
        this.language = language;
    }

    public String getLabel() {
        return label;
    }
}
