/*
 * Final immutable event that describes a quality change by a QualityLevel, a SelectionMode of AUTO
 * or MANUAL, and a ChangeSource. Each value has a final getter.
 */
package app.event;

import com.jwplayer.pub.api.a_2;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

public final class QualityChangedEvent extends PlayerEvent {
    private final SelectionMode mode;
    private final ChangeSource source;
    private final QualityLevel qualityLevel;

    /**
     * None of the three values is checked, so a null mode, source or level is returned as null by
     * its getter.
     */
    public QualityChangedEvent(final a_2 api, final SelectionMode mode, final ChangeSource source, final QualityLevel qualityLevel) {
        super(api);
        this.mode = mode;
        this.source = source;
        this.qualityLevel = qualityLevel;
    }

    public enum ChangeSource {
        INITIAL,
        AUTO,
        API,
        UNKNOWN
    }

    public enum SelectionMode {
        AUTO,
        MANUAL
    }

    public final QualityLevel getQualityLevel() {
        return this.qualityLevel;
    }

    public final ChangeSource getSource() {
        return this.source;
    }

    public final SelectionMode getMode() {
        return this.mode;
    }
}
