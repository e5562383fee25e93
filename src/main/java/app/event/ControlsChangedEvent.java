/*
 * Immutable event holding an AdPosition value, an AdSystem value, a label and a value string, all
 * set once in the constructor. No getter exposes them, so only the inherited getApi can be read.
 */
package app.event;

import ads.model.AdPosition;
import ads.model.AdSystem;
import com.jwplayer.pub.api.a_2;

public class ControlsChangedEvent extends PlayerEvent {

    private final AdPosition kind;
    private final AdSystem mode;
    private final String label;
    private final String value;

    public ControlsChangedEvent(final a_2 api, final AdPosition kind, final AdSystem mode, final String label, final String value) {
        super(api);
        this.kind = kind;
        this.mode = mode;
        this.label = label;
        this.value = value;
    }
}
