/*
 * Immutable event holding an AdSystem value, a raw List of levels and a label. It has no getters,
 * so only getApi can be read.
 */
package app.event;

import ads.model.AdSystem;
import com.jwplayer.pub.api.a_2;
import java.util.List;

public class LevelsEvent extends PlayerEvent {

    private final AdSystem level;
    private final List levels;
    private final String label;

    public LevelsEvent(final a_2 api, final AdSystem level, final List levels, final String label) {
        super(api);
        this.level = level;
        this.levels = levels;
        this.label = label;
    }
}
