/*
 * Backs the quality submenu using inherited LiveData: playing holds the QualityLevel list,
 * buffering the current level, idle whether there are several levels, and qualityLive the shown
 * label. A new level list replaces the old one and tries to keep the previous level by matching
 * label, resolution or bitrate text, then j() values, telling the quality controller when the
 * match has a different n(). Quality-changed events rebuild the label, level-selected events move
 * the selection, and playlist-item events clear the list. Listeners are added on attach and
 * removed on detach.
 */
package app.player2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import app.event.ListIndexEvent;
import app.event.LevelsChangedEvent;
import app.event.QualityChangedEvent;
import app.event.PlaylistItemSelectedEvent;

import listeners.LevelsChangedListener;
import listeners.LevelsListener;
import listeners.PlaylistItemListener;
import listeners.VisualQualityListener;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ads.events.ControlsDispatcher;
import ads.events.PlaylistEventDispatcher;
import ads.events.LevelsEventDispatcher;

import eventtypes.LevelsEventType;
import eventtypes.PlaylistEvent;

import ui.controls.VisibilityListener;
import app.strings.AdConfig;

import controllers.QualityController;

import types.ControlType;

public final class QualityViewModel extends AbstractPlayerViewModel implements LevelsChangedListener, LevelsListener, PlaylistItemListener, VisualQualityListener {
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE; the group captures digits followed by p, e.g. 720p from
     * a label such as HD 720p.
     */
    private static final Pattern resolutionPattern = Pattern.compile("([0-9]+p)", 2);
    /**
     * Captures digits, an optional space and kbps, so 800kbps and 800 KBPS both match.
     */
    private static final Pattern bitratePattern = Pattern.compile("([0-9]+ ?kbps)", 2);
    private MutableLiveData<String> qualityLive;
    /**
     * Default label until onAttach replaces it with the configured auto label.
     */
    public String autoLabel = "Auto";
    private LevelsEventDispatcher qualityBus;
    private PlaylistEventDispatcher levelBus;
    private QualityController qualityController;
    private AdConfig labels;

    public QualityViewModel(AdConfig adConfig, LevelsEventDispatcher levelsEventDispatcher, PlaylistEventDispatcher playlistEventDispatcher, ControlsDispatcher controlsDispatcher, VisibilityListener visibilityListener, QualityController qualityController) {
        super(controlsDispatcher, ControlType.SETTINGS_QUALITY_SUBMENU, visibilityListener);
        this.labels = adConfig;
        this.qualityBus = levelsEventDispatcher;
        this.levelBus = playlistEventDispatcher;
        this.qualityController = qualityController;
        this.qualityLive = new MutableLiveData<>();
    }

    private boolean hasMultipleLevels() {
        // A null or one-entry list leaves the submenu unavailable, e.g. before any level list has
        // arrived.
        return this.playing.getValue() != null && ((List) this.playing.getValue()).size() > 1;
    }

    @Override
    public final void onQualityChanged(QualityChangedEvent event) {
        QualityLevel qualityLevel = event.getQualityLevel();
        // Only automatic or initial changes made in auto mode append the level's l() text after a
        // dash; any other combination shows the bare auto label.
        boolean autoSource = event.getSource() == QualityChangedEvent.ChangeSource.AUTO || event.getSource() == QualityChangedEvent.ChangeSource.INITIAL;
        String str = this.autoLabel;
        if (event.getMode() == QualityChangedEvent.SelectionMode.AUTO && autoSource) {
            str = str + " - " + qualityLevel.l();
        }
        this.qualityLive.setValue(str);
        // Availability is refreshed from the current list, since a quality change may come before
        // a level list.
        this.idle.setValue(hasMultipleLevels());
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        // The label is read on every attach, so it follows the current configuration.
        this.autoLabel = this.labels.getAutoLabel();
        this.qualityBus.addListener(LevelsEventType.LEVELS, this);
        this.qualityBus.addListener(LevelsEventType.LEVELS_CHANGED, this);
        this.qualityBus.addListener(LevelsEventType.VISUAL_QUALITY, this);
        this.levelBus.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        // The label shows the auto text and the submenu stays unavailable until events arrive.
        this.qualityLive.setValue(this.autoLabel);
        this.idle.setValue(Boolean.FALSE);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.qualityBus.removeListener(LevelsEventType.LEVELS, this);
        this.qualityBus.removeListener(LevelsEventType.LEVELS_CHANGED, this);
        this.qualityBus.removeListener(LevelsEventType.VISUAL_QUALITY, this);
        this.levelBus.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
        // Dropping the selection here means the next onLevelsAvailable has no previous level and
        // skips matching.
        this.playing.setValue(null);
        this.buffering.setValue(null);
    }

    @Override
    public final void onRelease() {
        super.onRelease();
        this.qualityBus = null;
        this.levelBus = null;
        this.labels = null;
        this.qualityController = null;
    }

    @Override
    public final LiveData getLiveData() {
        return this.idle;
    }

    @Override
    public final void onLevelsAvailable(ListIndexEvent event) {
        // Without a previous level the event's own index is used unchanged.
        int index = event.getIndex();
        matching:
        if (this.buffering.getValue() != null) {
            QualityLevel qualityLevel = (QualityLevel) this.buffering.getValue();
            List entries = event.getEntries();
            index = event.getIndex();
            // Prefer a level whose label, resolution or bitrate matches the current one
            Iterator entriesIterator = entries.iterator();
            while (entriesIterator.hasNext()) {
                QualityLevel qualityLevel3 = (QualityLevel) entriesIterator.next();
                String label = qualityLevel3.l();
                String currentLabel = qualityLevel.l();
                // Exact label equality is tried first; resolution and bitrate are only compared
                // when labels differ, and an empty capture on either side never matches.
                boolean z = label.equals(currentLabel);
                if (!z) {
                    Matcher resolutionMatcher = resolutionPattern.matcher(label);
                    String resolution = resolutionMatcher.find() ? resolutionMatcher.group(1) : "";
                    Matcher currentResolutionMatcher = resolutionPattern.matcher(currentLabel);
                    String currentResolution = currentResolutionMatcher.find() ? currentResolutionMatcher.group(1) : "";
                    // e.g. labels 720p HD and 720P match through the case-insensitive comparison
                    // of their resolutions.
                    if (!resolution.isEmpty() && !currentResolution.isEmpty() && resolution.equalsIgnoreCase(currentResolution)) {
                        z = true;
                    } else {
                        Matcher bitrateMatcher = bitratePattern.matcher(label);
                        String bitrate = bitrateMatcher.find() ? bitrateMatcher.group(1) : "";
                        Matcher currentBitrateMatcher = bitratePattern.matcher(currentLabel);
                        String currentBitrate = currentBitrateMatcher.find() ? currentBitrateMatcher.group(1) : "";
                        z = !bitrate.isEmpty() && !currentBitrate.isEmpty() && bitrate.equalsIgnoreCase(currentBitrate);
                    }
                }
                if (z) {
                    // The controller is told only when the match's n() differs from the old
                    // level's; either way index becomes the match's n().
                    if (qualityLevel.n() != qualityLevel3.n()) {
                        this.qualityController.setCurrentQuality(qualityLevel3.n());
                    }
                    index = qualityLevel3.n();
                    // Leaving the labelled block skips the j() fallback.
                    break matching;
                }
            }
            // Otherwise fall back to the first level with the same j() value
            Iterator entriesIterator2 = entries.iterator();
            while (entriesIterator2.hasNext()) {
                QualityLevel qualityLevel2 = (QualityLevel) entriesIterator2.next();
                // If no level matches here either, index keeps the event's own value.
                if (qualityLevel2.j() == qualityLevel.j()) {
                    if (qualityLevel.n() != qualityLevel2.n()) {
                        this.qualityController.setCurrentQuality(qualityLevel2.n());
                    }
                    index = qualityLevel2.n();
                    break;
                }
            }
        }
        List list = event.getEntries();
        // index, either an n() value or the event index, is used as a position in the entries; an
        // out-of-range value keeps the old selection.
        if (index >= 0 && index < list.size()) {
            this.buffering.setValue((QualityLevel) list.get(index));
        }
        this.playing.setValue(event.getEntries());
        this.idle.setValue(hasMultipleLevels());
    }

    @Override
    public final void onReset(PlaylistItemSelectedEvent event) {
        // Unlike onDetach, the current level is kept so the next level list can be matched against
        // it.
        this.playing.setValue(null);
        this.idle.setValue(Boolean.FALSE);
    }

    public final void selectLevel(QualityLevel qualityLevel) {
        super.setSelectedItem(qualityLevel);
        // A list must already be held here; indexOf gives -1 for an unknown level, which the
        // bounds check then skips.
        int indexOf = ((List) this.playing.getValue()).indexOf(qualityLevel);
        if (indexOf >= 0 && indexOf < ((List) this.playing.getValue()).size()) {
            this.qualityController.setCurrentQuality(indexOf);
        }
    }

    @Override
    public final void onLevelSelected(LevelsChangedEvent event) {
        if (this.playing.getValue() != null) {
            List list = (List) this.playing.getValue();
            int index = event.getIndex();
            // An out-of-range index keeps the old selection, but availability is still refreshed.
            if (index >= 0 && index < list.size()) {
                this.buffering.setValue((QualityLevel) list.get(index));
            }
        }
        this.idle.setValue(hasMultipleLevels());
    }
}
